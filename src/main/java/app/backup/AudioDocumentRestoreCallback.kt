package app.backup

import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestoreAudioDocumentFragment
import callbacks.ConfirmationListener

class AudioDocumentRestoreCallback(
    private val fragment: ListRestoreAudioDocumentFragment,
    private val restoreFolder: String
) : ConfirmationListener {

    override fun onConfirm(shouldCancel: Boolean) {
        if (shouldCancel) {
            fragment.cancelLoading()
        }
        // Navigation back toward homeFragment with the folder happens whether or not loading was
        // cancelled.
        fragment.navigateBack(2, restoreFolder, R.id.homeFragment)
    }
}
