/*
 * Builds the public folder paths that restored copies are written to, always from the current
 * external storage root, one folder for each backup type.
 */
package config

import android.os.Environment

/**
 * Public folders that restored copies go to, one per backup type, each ending in "/".
 * Backups themselves live under getBackupDirectory(context), in folders of the same names.
 */
object RestoredFolders {
    /**
     * If external storage is /storage/emulated/0, then folder("RestoredPhotos") gives
     * "/storage/emulated/0/RestoredPhotos/".
     */
    private fun folder(name: String): String =
        "${Environment.getExternalStorageDirectory().absolutePath}/$name/"

    val imageFolder: String get() = folder("RestoredPhotos")
    val videoFolder: String get() = folder("RestoredVideos")
    val audioFolder: String get() = folder("RestoredAudios")
    val otherFolder: String get() = folder("RestoredDocuments")

    /**
     * The Path names are aliases of the Folder names, and every read computes the path again.
     */
    val imagePath: String get() = imageFolder
    val videoPath: String get() = videoFolder
    val audioPath: String get() = audioFolder
    val documentPath: String get() = otherFolder
}
