package utils

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.TestHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionDialogsTest {

    /** As the main screen shows it after a permanent denial: Settings opens the app's page, Cancel closes the screen. */
    @Test
    fun deniedDialogOpensSettingsOrClosesTheScreen() {
        val activity = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        fun showAndClick(button: Int) {
            DialogHelper.getInstance().showPermissionDialog(
                activity, R.string.message_permission_denied_remember, R.string.text_button_setting,
                R.string.text_button_cancel, true, DialogDetailBindingBase(activity), SettingsCancelListener(true, activity),
            )
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        showAndClick(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)

        showAndClick(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }
}
