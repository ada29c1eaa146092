/*
 * Opens the backed-up item at one list position in an external app once a confirmation callback
 * fires. onConfirm cancels the fragment's loading only when shown is true. It then fetches the
 * item's Uri from the fragment's view model and shows a centred error toast if the Uri text is
 * empty or blank. Otherwise it starts a chooser around an ACTION_VIEW intent that grants read
 * permission, with the MIME type chosen by backup kind.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import callbacks.ConfirmationListener
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.TypeBackup
import utils.showToast
import utils.toastCentre

class AudioFileOpener(
    @JvmField val fragment: ListBackedUpAudioDocumentFragment,
    @JvmField val context: Context,
    @JvmField val position: Int
) : ConfirmationListener {
    /**
     * Loading is cancelled only when the ad was shown, but the item is looked up and opened
     * either way.
     */
    override fun onConfirm(shown: Boolean) {
        if (shown) {
            fragment.cancelLoading()
        }
        val uriAudio: Uri =
            fragment.viewModel.getUriOfItem(context, position)
        // Empty text fails here and whitespace-only text fails the next check; both end at the
        // same centred error toast.
        if (uriAudio.toString().isNotEmpty()) {
            if (uriAudio.toString().isNotBlank()) {
                if (fragment.backupType == TypeBackup.AUDIO) {
                    val uri =
                        fragment.viewModel.getUriOfItem(context, position)
                    val intentAudio = Intent(Intent.ACTION_VIEW)
                    intentAudio.setDataAndType(uri, "audio/*")
                    intentAudio.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val chooserAudio = Intent.createChooser(intentAudio, "Open File")
                    try {
                        context.startActivity(chooserAudio)
                    } catch (exception: ActivityNotFoundException) {
                        // If startActivity throws ActivityNotFoundException, the user gets an
                        // error toast instead of an uncaught exception.
                        context.getString(R.string.file_error).showToast()
                    }
                } else {
                    val uri =
                        fragment.viewModel.getUriOfItem(context, position)
                    val intentAudio = Intent(Intent.ACTION_VIEW)
                    // A Uri ending in song.mp3 gives mp3 and then audio/mpeg; without a recognised
                    // extension the type is null.
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                    intentAudio.setDataAndType(uri, mimeType)
                    intentAudio.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val chooserAudio = Intent.createChooser(intentAudio, "Open File")
                    try {
                        context.startActivity(chooserAudio)
                    } catch (exception: ActivityNotFoundException) {
                        context.getString(R.string.file_error).showToast()
                    }
                }
            } else {
                R.string.file_error.toastCentre()
            }
        } else {
            R.string.file_error.toastCentre()
        }
    }
}
