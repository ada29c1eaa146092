/*
 * Opens a backed-up photo or video at one list position in an external app once a confirmation
 * callback fires. After cancelling the fragment's loading when shown is true, it reads the item's
 * Uri from the view model. Empty or blank Uri text gets a centred toast; otherwise it starts a
 * chooser around an ACTION_VIEW intent that grants read permission.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import callbacks.ConfirmationListener
import com.melbeto.file.recovery.R
import utils.showToast
import utils.toastCentre

class PhotoVideoFileOpener(
    @JvmField val fragment: ListBackedUpPhotoVideoFragment,
    @JvmField val context: Context,
    @JvmField val position: Int
) : ConfirmationListener {
    /**
     * Loading is cancelled only when the ad was shown; opening is attempted either way.
     */
    override fun onConfirm(shown: Boolean) {
        if (shown) {
            fragment.cancelLoading()
        }
        val uriImage: Uri =
            fragment.viewModel.getUriOfItem(context, position)
        if (uriImage.toString().isNotEmpty()) {
            if (uriImage.toString().isNotBlank()) {
                val uri =
                    fragment.viewModel.getUriOfItem(context, position)
                val intentImage = Intent(Intent.ACTION_VIEW)
                // The type comes from the Uri's extension, so photo.jpg gives jpg and then
                // image/jpeg; an unrecognised extension leaves the type null.
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                intentImage.setDataAndType(uri, mimeType)
                intentImage.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val chooserImage = Intent.createChooser(intentImage, "Open File")
                try {
                    context.startActivity(chooserImage)
                } catch (exception: ActivityNotFoundException) {
                    // A missing handler becomes an error toast instead of an uncaught exception.
                    context.getString(R.string.file_error).showToast()
                }
            } else {
                R.string.file_error.toastCentre()
            }
        } else {
            R.string.file_error.toastCentre()
        }
    }
}
