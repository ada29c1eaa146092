/*
 * Confirmation handler that cancels the fragment's loading only when shouldCancel is true, then
 * refreshes its view model and sets shouldReload whatever the answer.
 */
package app.backup

import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpPhotoVideoFragment
import callbacks.ConfirmationListener

class PhotoVideoBackupCallback(private val fragment: ListBackedUpPhotoVideoFragment) :
    ConfirmationListener {
    override fun onConfirm(shouldCancel: Boolean) {
        if (shouldCancel) {
            fragment.cancelLoading()
        }
        fragment.viewModel.refresh()
        fragment.viewModel.shouldReload = true
    }
}
