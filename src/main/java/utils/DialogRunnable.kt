/*
 * A Runnable wrapper that lets the loading dialog's show be posted to the UI thread.
 */
package utils

import android.app.Activity
import callback.DialogCallback

/** Shows the loading dialog, with a message or without one, when run (on the UI thread). */
class DialogRunnable(
    private val dialogUtils: DialogUtils,
    private val activity: Activity,
    private val message: String?
) : Runnable {
    /**
     * The callback is accepted but not kept, and the dialog is shown with no message.
     */
    constructor(dialogUtils: DialogUtils, activity: Activity, callback: DialogCallback?) :
        this(dialogUtils, activity, null as String?)

    override fun run() = dialogUtils.show(activity, message)
}
