/*
 * Offers the removal of ads. On confirm it dismisses and then calls onRemoveAds. The exit view
 * instead passes its click handling to a ScreenClickListener built with this dialog.
 */
package app.dialog

import android.app.Activity
import androidx.navigation.dynamicfeatures.fragment.ui.ScreenClickListener
import app.databinding.RemoveAdsBinding
import app.ui.BaseDialog
import app.utils.setSize
import com.melbeto.file.recovery.R

class RemoveAdsDialog(
    val activity: Activity, val onRemoveAds: () -> Unit
) : BaseDialog<RemoveAdsBinding>(activity) {

    override val layoutId: Int
        get() = R.layout.dialog_remove_ads

    /**
     * The exit button logs the declined purchase and closes the dialog. The confirm button also
     * triggers onRemoveAds.
     */
    override fun initData() {
        mBinding.exitView.setOnClickListener(ScreenClickListener(this))
        mBinding.confirmButton.setOnClickListener {
            dismiss()
            onRemoveAds()
        }
    }

    override fun observeData() {
        mBinding.imageView.setSize(480, 472)
        mBinding.exitView.setSize(64)
    }

    /**
     * There is nothing extra to set up here, because the click wiring is in initData and the
     * sizing is in observeData.
     */
    override fun initViews() {
    }
}
