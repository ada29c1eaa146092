/*
 * Shows a backup-success dialog with one image and a confirm button; that button's
 * DialogClickListener variant 1 only dismisses it, and observeData fixes the image and button
 * sizes.
 */
package app.dialog

import android.app.Activity
import app.databinding.BackupSuccessBinding
import app.ui.BaseDialog
import app.utils.setSize
import com.melbeto.file.recovery.R

class BackupSuccessDialog(
    activity: Activity,
) : BaseDialog<BackupSuccessBinding>(
        activity,
    ) {
    override val layoutId get() = R.layout.dialog_backup_success

    override fun initViews() {
        // no op
    }

    override fun initData() {
        mBinding.confirmButton.setOnClickListener(DialogClickListener(this))
    }

    override fun observeData() {
        with(mBinding) {
            successImage.setSize(626, 410)
            confirmButton.setSize(384, 124)
        }
    }
}
