/*
 * Asks the user to confirm leaving the app and shows a native ad slot only when the host activity
 * is a MainActivity. A random cache key, picked once per dialog, links the ad load in initViews to
 * the destroy call in the listener installed through setOnDismissListener. The accept button
 * dismisses first and then runs onExitCallback.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import ads.manager.AdManager
import androidx.navigation.dynamicfeatures.NativeAdLoadTask
import ads.AdvertisementCache
import common.AdLoader
import app.databinding.ExitDialogBindingBase
import app.ui.BaseDialog
import app.utils.setSize
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.ui.activities.MainActivity

class ExitAppDialog(val activity: Activity, val onExitCallback: () -> Unit) :
    BaseDialog<ExitDialogBindingBase>(activity) {

    /**
     * This key is fixed for the dialog's lifetime, so the load and the later destroy refer to the
     * same ad.
     */
    private val randomKeyAd = AdvertisementCache.randomKey()

    override val layoutId: Int
        get() = R.layout.dialog_exit_app

    override fun initData() {
        mBinding.btnCancelExit.setOnClickListener {
            // Dismiss the dialog
            dismiss()
        }

        mBinding.btnAcceptExit.setOnClickListener {
            dismiss()
            onExitCallback()
        }

    }

    override fun initViews() {
        if (activity is MainActivity) {
            // Load the native ad into the dialog's ad container
            AdLoader.getInstance().load(
                NativeAdLoadTask(
                    activity, mBinding.linearAds, randomKeyAd, null
                )
            )
        }
    }

    override fun observeData() {
        mBinding.imgExitApp.setSize(756, 488)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // The dismiss listener set here also destroys the ad under randomKeyAd once the dialog is
        // dismissed, unless MainActivity reports ads removed.
        super.setOnDismissListener { dialog ->
            listener?.onDismiss(dialog)
            // The caller's listener runs first, and the ad cleanup follows. For any other activity
            // type the cleanup is skipped entirely.
            when (activity) {
                is MainActivity -> {
                    if (activity.hasRemovedAds().not()) {
                        AdManager.getInstance().destroy(randomKeyAd)
                    }
                }
            }
        }
    }
}
