// Stand-in for Crashlytics' shrunk core, controller and log task: a logged message is written to android.util.Log on the controller's worker.
package crashcore

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CrashCore {
    @JvmField val startTime = System.currentTimeMillis()
    @JvmField val controller = CrashController()
}

class CrashController {
    @JvmField val worker: ExecutorService = Executors.newSingleThreadExecutor()
}

class LogTask(private val controller: CrashController, private val elapsed: Long, private val message: String) : Runnable {
    override fun run() {
        Log.i("FirebaseCrashlytics", "$elapsed $message")
    }
}
