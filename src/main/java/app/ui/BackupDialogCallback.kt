/*
 * Handles the reply to a confirmation prompt for a backup entry: it stops the fragment's loading
 * state and then shows that backup's detail dialog.
 */
package app.ui

import callbacks.ConfirmationListener
import app.dialog.BackupDetailDialog
import androidx.databinding.ViewDataBinding
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.BackupModel

class BackupDialogCallback(
    private val baseFragment: BaseFragment<ViewDataBinding>,
    private val backupModel: BackupModel
) : ConfirmationListener {
    override fun onConfirm(result: Boolean) {
        // Loading is cancelled only on a positive result, but the dialog below is shown for either
        // answer.
        if (result) {
            baseFragment.cancelLoading()
        }
        // If the fragment is not attached to an activity, activity is null and no dialog is shown.
        baseFragment.activity?.let {
            BackupDetailDialog(it, backupModel).show()
        }
    }
}
