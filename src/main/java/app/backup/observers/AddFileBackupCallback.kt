/*
 * Confirmation listener for the add-file backup screen: it calls cancelLoading only when
 * confirmed, then calls navigateBack(1) on the fragment either way.
 */
package app.backup.observers

import com.melbeto.file.recovery.ui.fragments.add_backup.AddFileBackupFragment
import callbacks.ConfirmationListener

class AddFileBackupCallback(private val fragment: AddFileBackupFragment) :
    ConfirmationListener {
    override fun onConfirm(confirmed: Boolean) {
        if (confirmed) fragment.cancelLoading()
        fragment.navigateBack(1)
    }
}
