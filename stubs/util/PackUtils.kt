// Stand-in for the asset-delivery status checks and the HTTP client's quiet close that TaskRunner's kinds 20 and 24 call.
package util

import java.io.Closeable

object PackStatus {
    /** 4 completed, 5 failed, 6 canceled. */
    @JvmStatic fun isFinished(status: Int) = status in 4..6

    @JvmStatic fun isStaleUpdate(current: Int, update: Int) = isFinished(current) && update != current
}

object StreamUtil {
    @JvmStatic fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
