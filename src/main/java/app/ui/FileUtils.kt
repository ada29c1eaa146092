/*
 * Helpers for backup files: a readable size, a time-stamped backup name built from a source path,
 * and the app-specific folder that backups go under. buildBackupName relies on getFileName to
 * strip the directory part first.
 */
@file:JvmName("FileUtilsKt")

package app.ui

import android.content.Context
import androidx.core.content.ContextCompat
import java.text.DecimalFormat

/**
 * Formats a size in bytes as GB, MB or KB.
 */
fun formatSize(size: Long): String {
    // The output uses the default locale's decimal separator and keeps at most two decimals, with
    // trailing zeros dropped.
    val decimalFormat = DecimalFormat("#.##")
    // The first unit whose whole part is above zero wins. For example, 1536 bytes gives 0 as whole
    // GB and 0 as whole MB, so it becomes "1.5 KB". Sizes under 1024 stay in KB, so 512 gives "0.5
    // KB" and 0 gives "0 KB".
    return when {
        (size.toFloat() / (1024 * 1024 * 1024)).toInt() > 0 -> {
            decimalFormat.format(size.toFloat() / (1024 * 1024 * 1024)) + " GB"
        }

        (size.toFloat() / (1024 * 1024)).toInt() > 0 -> {
            decimalFormat.format(size.toFloat() / (1024 * 1024)) + " MB"
        }

        else -> {
            decimalFormat.format(size.toFloat() / 1024) + " KB"
        }
    }
}

/**
 * Builds a backup file name from the file name in [path] and the current time, keeping the file
 * name's extension: "/a.b/c.jpg" gives "c_<time>.jpg" and "/a.b/c" gives "c_<time>".
 */
fun buildBackupName(path: String): String {
    val fileName = path.getFileName().substringBeforeLast(".")
    // substring(fileName.length) keeps what follows the base name, which is the dot and extension,
    // or nothing. For example, ".hidden" has an empty base name, so it gives "_<time>.hidden".
    return fileName + "_" + System.currentTimeMillis() + path.getFileName().substring(fileName.length)
}

/**
 * Returns the part of the path after the last '/'.
 */
fun String.getFileName(): String {
    return substring(lastIndexOf("/") + 1)
}

/**
 * Returns the backup directory inside the first external files directory.
 */
fun getBackupDirectory(context: Context): String {
    val filePaths = ContextCompat.getExternalFilesDirs(context, null)
    // Index 0 is the app's folder on primary shared storage. The folder is not created here;
    // whoever writes a backup must create it.
    return filePaths[0].absolutePath + "/" + "FileRecovery" + "/"
}
