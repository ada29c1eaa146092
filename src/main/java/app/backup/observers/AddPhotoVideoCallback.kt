/*
 * Confirmation listener that FragmentObserver hands to showInterstitial: it calls cancelLoading
 * only when confirmed, then navigateBack(1) either way.
 */
package app.backup.observers

import com.melbeto.file.recovery.ui.fragments.add_backup.AddPhotoVideoBackupFragment
import callbacks.ConfirmationListener

class AddPhotoVideoCallback(private val fragment: AddPhotoVideoBackupFragment) :
    ConfirmationListener {
    override fun onConfirm(confirmed: Boolean) {
        if (confirmed) fragment.cancelLoading()
        fragment.navigateBack(1)
    }
}
