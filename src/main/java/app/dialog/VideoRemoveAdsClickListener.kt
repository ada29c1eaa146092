/*
 * Dispatches clicks for seven screens through one listener class keyed by a variant number set in
 * each constructor, and onClick casts the target back to the type for that number. The branches
 * pick videos on the backup sheet, confirm a delete, confirm an exit, cancel a rating, close the
 * restore-success dialog, and open the remove-ads dialog from home or settings.
 */
package app.dialog

import android.view.View
import app.navigation.ActionAddBackupFile
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.ui.fragments.CloseBillingAction
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import com.melbeto.file.recovery.ui.fragments.setting.SettingFragment

class VideoRemoveAdsClickListener private constructor(
    val variant: Int,
    val target: Any,
) : View.OnClickListener {
    constructor(dialog: RestoreSuccessDialog) : this(4, dialog)
    constructor(dialog: RateAppDialog) : this(3, dialog)
    constructor(dialog: ExitAppDialog) : this(2, dialog)
    constructor(dialog: ConfirmDeleteDialog) : this(1, dialog)
    constructor(dialog: AddBackupDialog) : this(0, dialog)
    constructor(fragment: SettingFragment) : this(6, fragment)
    constructor(fragment: HomeFragment) : this(5, fragment)

    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                val dialog = target as AddBackupDialog
                (dialog.activity as MainActivity).logEvent(LogEvents.FN_ADD_BACKUP_VIDEO)
                dialog.navigate(ActionAddBackupFile(R.string.videos))
            }

            1 -> {
                val dialog = target as ConfirmDeleteDialog
                // The callback runs before dismiss here, while the exit variant below dismisses
                // first and then calls onExitCallback.
                dialog.onConfirm()
                dialog.dismiss()
            }

            2 -> {
                val dialog = target as ExitAppDialog
                dialog.dismiss()
                dialog.onExitCallback()
            }

            3 -> {
                val dialog = target as RateAppDialog
                (dialog.activity as MainActivity).logEvent(LogEvents.FN_CANCEL_RATE_APP)
                // Cancelling logs its own event and closes without calling onRatingSelected,
                // unlike the submit path in AudioRateClickListener.
                dialog.dismiss()
            }

            4 -> {
                val dialog = target as RestoreSuccessDialog
                dialog.dismiss()
            }

            5 -> {
                val fragment = target as HomeFragment
                // The event is logged even when the fragment is detached and no dialog is shown.
                fragment.logEvent(LogEvents.FN_HOME_REMOVE_ADS)
                // Confirm starts the purchase flow. The Home and Setting branches differ only in
                // the logged event.
                fragment.activity
                    ?.let { activity ->
                        RemoveAdsDialog(activity, CloseBillingAction(activity))
                            .show()
                    }
            }

            else -> {
                // The constructors only produce 0 to 6, so the else branch is the settings variant
                // 6.
                val fragment = target as SettingFragment
                fragment.logEvent(LogEvents.FN_SETTING_REMOVE_ADS)
                fragment.activity
                    ?.let { activity ->
                        RemoveAdsDialog(activity, CloseBillingAction(activity))
                            .show()
                    }
            }
        }
    }
}
