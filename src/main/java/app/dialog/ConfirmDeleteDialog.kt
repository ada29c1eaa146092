/*
 * Asks the user to confirm a delete: the confirm listener runs onConfirm and then dismisses, while
 * the cancel listener only dismisses, so the callback runs only on confirm.
 */
package app.dialog

import android.app.Activity
import app.databinding.DeleteDialogBinding
import app.ui.BaseDialog
import app.utils.setSize
import com.melbeto.file.recovery.R

class ConfirmDeleteDialog(
    activity: Activity,
    val onConfirm: () -> Unit,
) : BaseDialog<DeleteDialogBinding>(
        activity,
    ) {
    override val layoutId get() = R.layout.dialog_confirm_delete

    override fun initViews() {
        // no op
    }

    override fun initData() {
        with(mBinding) {
            confirmButton.setOnClickListener(VideoRemoveAdsClickListener(this@ConfirmDeleteDialog))
            cancelButton.setOnClickListener(AudioRateClickListener(this@ConfirmDeleteDialog))
        }
    }

    override fun observeData() {
        // Here setSize takes one value, unlike the two-value calls in the other dialogs.
        mBinding.deleteImage.setSize(284)
    }
}
