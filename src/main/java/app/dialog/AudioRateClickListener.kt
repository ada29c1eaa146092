/*
 * Implements one click handler shared by several screens. Each public constructor fixes a variant
 * number and stores the object it was given, and onClick switches on that number and casts the
 * target back to that type. Because the private constructor is the only other way in, each cast
 * matches the constructor that chose the variant. The branches add audio backups from the backup
 * sheet, cancel a delete, grant a permission, submit a rating, open the backup sheet from home,
 * and set up a billing connection from settings.
 */
package app.dialog

import android.view.View
import androidx.navigation.fragment.findNavController
import app.billing.BillingManager as BillingIapService
import app.navigation.ActionAddBackupAudios
import app.ui.IntCallbackStub
import app.ui.PurchaseUpdateListener
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import com.melbeto.file.recovery.ui.fragments.setting.SettingFragment

class AudioRateClickListener private constructor(
    val variant: Int,
    val target: Any,
) : View.OnClickListener {
    constructor(dialog: GrantPermissionDialog) : this(2, dialog)
    constructor(dialog: RateAppDialog) : this(3, dialog)
    constructor(dialog: ConfirmDeleteDialog) : this(1, dialog)
    constructor(dialog: AddBackupDialog) : this(0, dialog)
    constructor(fragment: SettingFragment) : this(5, fragment)
    constructor(fragment: HomeFragment) : this(4, fragment)

    /**
     * The constructors only produce 0 to 5, so the else branch is the settings variant 5.
     */
    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                val dialog = target as AddBackupDialog
                (dialog.activity as MainActivity).logEvent(LogEvents.FN_ADD_BACKUP_AUDIO)
                // Logs before navigating; navigate then dismisses the sheet and hands the audio
                // destination to its onNavigate callback.
                dialog.navigate(ActionAddBackupAudios(R.string.audios))
            }

            1 -> {
                val dialog = target as ConfirmDeleteDialog
                dialog.dismiss()
            }

            2 -> {
                val dialog = target as GrantPermissionDialog
                dialog.onGrantCallback()
            }

            3 -> {
                val dialog = target as RateAppDialog
                // Hands the dialog's current selectedRating to its callback before logging and
                // dismissing, so the callback gets the value held at click time.
                dialog.onRatingSelected(dialog.selectedRating)
                (dialog.activity as MainActivity).logEvent(LogEvents.FN_RATE_APP)
                dialog.dismiss()
            }

            4 -> {
                val fragment = target as HomeFragment
                // Nothing happens when the fragment is detached and activity is null.
                fragment.activity
                    ?.let { activity ->
                        if (activity is MainActivity) {
                            // The permission check runs only for MainActivity hosts, but the sheet
                            // opens for any host, and its lambda routes directions through this
                            // fragment's NavController.
                            activity.checkStoragePermission()
                        }
                        AddBackupDialog(activity) { directions ->
                            fragment.findNavController().navigate(directions)
                        }.show()
                    }
            }

            else -> {
                val fragment = target as SettingFragment
                fragment.activity
                    ?.let { activity ->
                        val mainActivity = activity as MainActivity
                        // Lazily creates the shared billing service instance
                        if (BillingIapService.instance == null) {
                            BillingIapService.instance = BillingIapService(null)
                        }
                        val billingService = BillingIapService.instance as BillingIapService
                        // The service is bound to the activity, set to non-subscription, and given
                        // its callbacks and connection listener before startConnection is called,
                        // so all of them are in place when the connection starts.
                        billingService.init(mainActivity)
                        billingService.isSubscription = false
                        billingService.intCallback = IntCallbackStub()
                        billingService.purchaseUpdateListener = PurchaseUpdateListener()
                        billingService.connectionListener = androidx.activity.QueryPurchasesOnConnect(billingService)
                        billingService.startConnection()
                    }
            }
        }
    }
}
