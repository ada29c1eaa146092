/*
 * Shows a bottom sheet of four backup buttons. Three of them use shared click-listener classes
 * whose variant 0 logs an event and calls navigate with a destination, and the document button
 * uses ScreenClickListener. navigate closes the sheet and passes the destination to the caller's
 * onNavigate callback. When the host is MainActivity, it may then run an interstitial whose
 * confirmation makes AdManager show an ad.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.dynamicfeatures.fragment.ui.ScreenClickListener
import actions.ActivityActionRunner as InterstitialAds
import callbacks.ConfirmationListener
import ads.manager.AdManager
import app.databinding.PopUpDialogBinding
import app.ui.BaseDialog
import app.utils.setSize
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.ui.activities.MainActivity

class AddBackupDialog(
    val activity: Activity,
    val onNavigate: (NavDirections) -> Unit,
) : BaseDialog<PopUpDialogBinding>(activity) {
    override val layoutId get() = R.layout.dialog_add_backup_file

    override fun initViews() {
        // Runs only once the dialog has a window: the width fills the screen, the height wraps the
        // content, and bottom gravity pins it to the screen edge as a sheet.
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun initData() {
        with(mBinding) {
            // Built with this dialog, each of the first three listeners takes its variant 0
            // branch, which casts the target back to AddBackupDialog and calls navigate.
            imageButton.iconBackup.setOnClickListener(DialogClickListener(this@AddBackupDialog))
            videoButton.iconBackup.setOnClickListener(VideoRemoveAdsClickListener(this@AddBackupDialog))
            audioButton.iconBackup.setOnClickListener(AudioRateClickListener(this@AddBackupDialog))
            documentButton.iconBackup.setOnClickListener(ScreenClickListener(this@AddBackupDialog))
        }
    }

    override fun observeData() {
        with(mBinding) {
            // All four icons get the same 160 by 160 size through setSize.
            imageButton.iconBackup.setSize(160, 160)
            videoButton.iconBackup.setSize(160, 160)
            audioButton.iconBackup.setSize(160, 160)
            documentButton.iconBackup.setSize(160, 160)
        }
    }

    /**
     * Dismisses first and then delegates to onNavigate, so this dialog never holds a NavController
     * itself. The caller decides how the directions are applied, as HomeFragment does with its own
     * findNavController().navigate.
     */
    fun navigate(navItem: NavDirections) {
        dismiss()
        onNavigate(navItem)
        (activity as MainActivity?)
            ?.let { activity ->
                // Shows an interstitial ad on about half of the navigations
                val threshold = (Math.random() * 2).toInt()
                // Math.random() is in [0, 1), so for example 0.37 becomes 0.74 and then 0, which
                // shows the ad, while 0.81 becomes 1.62 and then 1, which skips it.
                if (threshold == 0) {
                    InterstitialAds.show(activity, AddBackupAdListener(activity))
                }
            }
    }

    /**
     * Only a true confirmation asks the AdManager singleton to show an ad; false does nothing.
     */
    class AddBackupAdListener(
        private val activity: MainActivity,
    ) : ConfirmationListener {
        override fun onConfirm(confirmed: Boolean) {
            if (confirmed) {
                activity.let { AdManager.instance().showAd() }
            }
        }
    }
}
