/*
 * Runtime-permission steps. PermissionHelper asks the system, and DialogHelper shows a two-button
 * explanation after a denial. Three click listeners give those buttons their actions: ask again,
 * open the app's settings page, or close the dialog and, if asked, the screen. A caller picks one
 * listener for each button. The retry listener leads back into the system request and its
 * onRequestPermissionsResult answer.
 */
package utils

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

/** Asks the system for one runtime permission; the answer comes to onRequestPermissionsResult. */
object PermissionHelper {
    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        // A single permission per request; requestCode comes back with the answer, so the activity
        // can tell requests apart.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }
}

/** Shows the dialog that explains a denied permission, with one button to go on and one to cancel. */
class DialogHelper private constructor() {
    fun showPermissionDialog(
        activity: Activity,
        messageId: Int,
        positiveTextId: Int,
        negativeTextId: Int,
        cancelable: Boolean,
        positiveListener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener,
    ) {
        // The message and button labels are string resource ids; with cancelable false, the back
        // key cannot close the dialog.
        AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(positiveTextId, positiveListener)
            .setNegativeButton(negativeTextId, negativeListener)
            .setCancelable(cancelable)
            .show()
    }

    companion object {
        /**
         * Created eagerly; the private constructor makes this the only instance.
         */
        private val instance = DialogHelper()

        fun getInstance() = instance
    }
}

/** Opens this app's page in the system settings, where a permanently denied permission is granted. */
class OpenAppSettingsListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog is closed before leaving, so it is not left on the screen behind the settings
        // page.
        dialog.dismiss()
        // A "package" URI with the app's own name opens this app's details page in system
        // settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}

/** Asks for the permission again. */
class RetryPermissionListener(
    private val activity: Activity,
    private val permission: String,
    private val requestCode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // After "don't ask again", the system answers denied at once without showing a prompt.
        PermissionHelper.requestPermission(activity, permission, requestCode)
    }
}

/** Closes the dialog and, when finishActivity is set, the screen that cannot work without the permission. */
class SettingsCancelListener(private val finishActivity: Boolean, private val activity: Activity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Without finishActivity, only the dialog closes and the screen stays.
        if (finishActivity) activity.finish()
    }
}
