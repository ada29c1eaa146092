// Stand-in for Crashlytics' shrunk entry point as TaskRunner.logError names it: its core.
package crash

import crashcore.CrashCore

class CrashReporter private constructor() {
    @JvmField
    val core = CrashCore()

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
