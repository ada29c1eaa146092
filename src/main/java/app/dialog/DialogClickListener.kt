/*
 * Routes clicks for seven screens through one listener class. Each constructor stores a fixed
 * variant number with its target, and onClick switches on the number and casts the target back.
 * The branches pick photos on the backup sheet, close the success and exit dialogs, confirm
 * remove-ads, finish onboarding, open the tutorial from home, and go from the backed-up-file
 * screen to adding more files.
 */
package app.dialog

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.backup.ActionBackedUpFileToAddFileBackup
import app.navigation.ActionAddBackupFile
import app.utils.PrefsHelper
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.ui.activities.OnBoardingActivity
import com.melbeto.file.recovery.ui.activities.SplashActivity
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpFileFragment

class DialogClickListener private constructor(
    val variant: Int,
    val target: Any,
) : View.OnClickListener {
    constructor(fragment: BackedUpFileFragment) : this(6, fragment)
    constructor(fragment: HomeFragment) : this(5, fragment)
    constructor(activity: OnBoardingActivity) : this(4, activity)
    constructor(dialog: RemoveAdsDialog) : this(3, dialog)
    constructor(dialog: ExitAppDialog) : this(2, dialog)
    constructor(dialog: BackupSuccessDialog) : this(1, dialog)
    constructor(dialog: AddBackupDialog) : this(0, dialog)

    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                val dialog = target as AddBackupDialog
                (dialog.activity as MainActivity).logEvent(LogEvents.FN_ADD_BACKUP_PHOTO)
                dialog.navigate(ActionAddBackupFile(R.string.photos))
            }

            1 -> {
                val dialog = target as BackupSuccessDialog
                dialog.dismiss()
            }

            2 -> {
                val dialog = target as ExitAppDialog
                // Only dismisses; the exit callback runs from the ExitAppDialog variant in
                // VideoRemoveAdsClickListener.
                dialog.dismiss()
            }

            3 -> {
                val dialog = target as RemoveAdsDialog
                // Dismissing first means onRemoveAds runs with the dialog already closing.
                dialog.dismiss()
                dialog.onRemoveAds()
            }

            4 -> {
                val activity = target as OnBoardingActivity
                // Stores 1 under installed_quantity before starting the splash screen, and finish
                // takes onboarding off the back stack, so Back does not return to it.
                PrefsHelper.put("installed_quantity", 1)
                activity.startActivity(Intent(activity, SplashActivity::class.java))
                activity.finish()
            }

            5 -> {
                val fragment = target as HomeFragment
                fragment.logEvent(LogEvents.FN_HOME_TUTORIAL)
                // The event is already logged, but the tutorial opens only while the fragment is
                // attached.
                fragment.activity
                    ?.let { activity ->
                        TutorialDialog(activity).show()
                    }
            }

            else -> {
                val fragment = target as BackedUpFileFragment
                val activity = fragment.activity
                // The permission check runs only for MainActivity hosts; navigation goes ahead
                // either way.
                if (activity is MainActivity) {
                    activity.checkStoragePermission()
                }
                val directions =
                    if (fragment.args.typeBackup == TypeBackup.AUDIO) {
                        ActionBackedUpFileToAddFileBackup(R.string.audios)
                    } else {
                        ActionBackedUpFileToAddFileBackup(R.string.documents)
                    }
                fragment.findNavController().navigate(directions)
            }
        }
    }
}
