/*
 * Restores one backup by copying its file into the public restored folder for its type. It then
 * has the media scanner index the copy and signals completion through the view model's loading
 * LiveData. It is an extension on the backup view model, imported here under the name
 * HomeViewModel. Any failure is logged and goes no further.
 */
package com.melbeto.file.recovery.viewmodel

import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.TypeBackup
import config.RestoredFolders
import ui.backup.BackupViewModel as HomeViewModel
import utils.AppLogger
import common.CommonUtils
import java.io.File

fun HomeViewModel.recoverFile(model: BackupModel) {
    try {
        val currentFile = File(model.backupPath)
        // Every type other than IMAGE, VIDEO and AUDIO goes to the documents folder.
        val newPath: String = when (model.type) {
            // The restored copy keeps the backup's file name: "/a/b.jpg" becomes imagePath + "b.jpg".
            TypeBackup.IMAGE -> RestoredFolders.imagePath + model.backupPath.substring(model.backupPath.lastIndexOf("/") + 1)
            TypeBackup.VIDEO -> RestoredFolders.videoPath + model.backupPath.substring(model.backupPath.lastIndexOf("/") + 1)
            TypeBackup.AUDIO -> RestoredFolders.audioPath + model.backupPath.substring(model.backupPath.lastIndexOf("/") + 1)
            else -> RestoredFolders.documentPath + model.backupPath.substring(model.backupPath.lastIndexOf("/") + 1)
        }
        val newFile = File(newPath)
        AppLogger.debug(
            "HomeViewModel",
            "restoreFile() called: newPath = $newPath --- newFileExist = ${newFile.exists()}"
        )

        // copyTo without overwrite throws if the target exists, so an already restored file is
        // left untouched.
        if (currentFile.exists() && !newFile.exists()) {
            // copyTo creates the restored folder first when it is missing.
            currentFile.copyTo(newFile)
            CommonUtils.scanFile(getApplication(), newPath)
            // postValue lets this run off the main thread. Nothing is posted when the backup is
            // missing or the target already exists.
            loading.postValue(true)
        }
    } catch (e: Exception) {
        // A null message is logged as the text "null".
        AppLogger.error("HomeViewModel", e.message)
    }
}
