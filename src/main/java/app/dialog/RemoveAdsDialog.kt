package app.dialog

import android.app.Activity
import app.databinding.RemoveAdsBinding2
import app.ui.BaseDialog
import app.utils.setSize
import com.melbeto.file.recovery.R

class RemoveAdsDialog(
    val activity: Activity, val onRemoveAds: () -> Unit
) : BaseDialog<RemoveAdsBinding2>(activity) {

    override val layoutId: Int
        get() = R.layout.dialog_remove_ads

    /**
     * The exit button only closes the dialog. The confirm button also triggers onRemoveAds.
     */
    override fun initData() {
        mBinding.exitView.setOnClickListener {
            dismiss()
        }
        mBinding.confirmButton.setOnClickListener {
            // The dialog closes before the remove-ads action runs.
            dismiss()
            onRemoveAds()
        }
    }

    override fun observeData() {
        mBinding.imageView.setSize(480, 472)
        mBinding.exitView.setSize(64)
    }

    override fun initViews() {
    }
}
