/*
 * Shows a dialog with a backup's original path, backup path and formatted size. All of these are
 * filled in once, from the given BackupModel, while the dialog is constructed.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import app.databinding.BackupDetailBinding
import app.ui.formatSize
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel

class BackupDetailDialog(activity: Activity, itemDetail: BackupModel) :
    Dialog(activity) {
    private lateinit var mBinding: BackupDetailBinding

    init {

        // mBinding is lateinit and is read right after this, so inflation has to come before
        // setContentView and before the field writes below.
        mBinding = BackupDetailBinding.inflate(layoutInflater)

        setContentView(mBinding.root)

        mBinding.run {
            backup = itemDetail
            dialogDetailPath.text = context.getString(R.string.origin_path, itemDetail.originPath)
            dialogDetailBackupPath.text = context.getString(R.string.backup_path, itemDetail.backupPath)
            dialogDetailSize.text = context.getString(
                R.string.size, formatSize(itemDetail.size)
            )
        }
    }
}
