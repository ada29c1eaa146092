package app.dialog

import android.app.Activity
import android.app.Dialog
import app.databinding.BackupItemBinding
import app.ui.formatSize
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel

class BackupDetailDialog(activity: Activity, itemDetail: BackupModel) :
    Dialog(activity) {
    private lateinit var mBinding: BackupItemBinding

    init {

        mBinding = BackupItemBinding.inflate(layoutInflater)

        setContentView(mBinding.root)

        mBinding.run {
            backup = itemDetail
            // The three views show, in order, the origin path, the backup path and the formatted
            // size, each set through its own format string.
            sizeText.text = context.getString(R.string.origin_path, itemDetail.originPath)
            nameText.text = context.getString(R.string.backup_path, itemDetail.backupPath)
            dateText.text = context.getString(
                R.string.size, formatSize(itemDetail.size)
            )
        }
    }
}
