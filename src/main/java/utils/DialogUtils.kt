/*
 * Keeps at most one loading dialog across the app. Showing a new one first closes the one before
 * it.
 */
package utils

import android.app.Activity
import android.app.ProgressDialog

/** The one loading dialog, shown before an interstitial and while files are copied. */
@Suppress("DEPRECATION")
object DialogUtils {
    private var dialog: ProgressDialog? = null

    @JvmStatic
    fun getInstance() = this

    fun show(activity: Activity, message: String?) {
        // Closing first means only the newest dialog stays referenced.
        dismiss()
        dialog = ProgressDialog(activity).apply {
            setMessage(message)
            // Not cancelable, so the back key does not close it; only dismiss does.
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    fun cancel() = dismiss()
}
