/*
 * Handles the reply to a confirmation prompt by opening a backup file in another app. It turns the
 * file path into a FileProvider content URI, infers the MIME type from the file extension, and
 * starts a chooser that may read the URI. Nothing happens if the fragment has no context or the
 * file is missing.
 */
package app.ui

import utils.showToast
import callbacks.ConfirmationListener
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.BackupModel
import java.io.File

class FileOpenCallback(
    private val baseFragment: BaseFragment<ViewDataBinding>,
    private val backupModel: BackupModel
) : ConfirmationListener {
    override fun onConfirm(result: Boolean) {
        // Loading is cancelled only on a positive result; the open attempt below runs for either
        // answer.
        if (result) {
            baseFragment.cancelLoading()
        }
        val context = baseFragment.context
        if (context != null) {
            val file = File(backupModel.backupPath)

            // A missing file produces a null URI, and the rest of the flow is skipped without any
            // message.
            val uri: Uri? = if (!file.exists()) {
                null
            } else {
                // The authority is the package name plus .provider, and it must match a
                // FileProvider declared for the app, or getUriForFile throws.
                FileProvider.getUriForFile(
                    context,
                    "${context.applicationContext.packageName}.provider",
                    file
                )
            }

            if (uri != null) {
                Intent(Intent.ACTION_VIEW).apply {
                    // The type comes from the URI's extension; for example, a path ending in .pdf
                    // gives pdf, then application/pdf. An unknown or absent extension yields a
                    // null type.
                    setDataAndType(
                        uri,
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                    )
                    // Without this grant, the receiving app could not read the content URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }.also { intent ->
                    val chooser = Intent.createChooser(intent, "Open File")

                    // If no installed app can open the file, the user sees the file_error message
                    // instead of a crash.
                    try {
                        context.startActivity(chooser)
                    } catch (e: ActivityNotFoundException) {
                        showToast(context.getString(R.string.file_error))
                    }
                }
            }
        }
    }

}
