/*
 * Base view model for backup screens. It gives subclasses the backup database and the application
 * context, and it runs its coroutine scopes under a single parent job that ends when the view
 * model is cleared.
 */
package app.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.melbeto.file.recovery.data.dao.BackupDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

open class BackupViewModel(application: Application) : AndroidViewModel(application) {

    protected val database = BackupDatabase.getDatabase(application)
    /**
     * The application context outlives any screen, so holding it here does not keep an activity
     * alive.
     */
    protected val appContext: Context = application.applicationContext
    private var parentJob = Job()

    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Both scopes share parentJob, so cancelling that job ends work started in either scope.
     */
    private var mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob)
    private var ioScope: CoroutineScope = CoroutineScope(ioDispatcher + parentJob)

    /**
     * Called once when the owner is destroyed; after this, coroutines launched in either scope are
     * cancelled.
     */
    override fun onCleared() {
        parentJob.cancel()
        mainScope.coroutineContext.cancel()
        ioScope.coroutineContext.cancel()
    }

}
