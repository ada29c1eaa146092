package com.melbeto.file.recovery.viewmodel

import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.TypeBackup
import storage.RestoredFolders
import utils.AppLogger
import utils.CommonUtils
import java.io.File

fun HomeViewModel.recoverFile(model: BackupModel) {
    try {
        val currentFile = File(model.backupPath)
        val newPath: String = when (model.type) {
            // With a leading "/", indexOf is 0, so only that slash is dropped: "/a/b.jpg" becomes
            // imagePath + "a/b.jpg". With no "/", indexOf is -1 and the whole path is kept.
            TypeBackup.IMAGE -> RestoredFolders.imagePath + model.backupPath.substring(model.backupPath.indexOf("/") + 1)
            TypeBackup.VIDEO -> RestoredFolders.videoPath + model.backupPath.substring(model.backupPath.indexOf("/") + 1)
            TypeBackup.AUDIO -> RestoredFolders.audioPath + model.backupPath.substring(model.backupPath.indexOf("/") + 1)
            else -> RestoredFolders.documentPath + model.backupPath.substring(model.backupPath.indexOf("/") + 1)
        }
        val newFile = File(newPath)
        AppLogger.debug(
            "HomeViewModel",
            "restoreFile() called: newPath = $newPath --- newFileExist = ${newFile.exists()}"
        )

        // copyTo without overwrite throws if the target exists, so an already restored file is
        // left untouched.
        if (currentFile.exists() && !newFile.exists()) {
            currentFile.copyTo(newFile)
            CommonUtils.scanFile(getApplication(), newPath)
            loading.postValue(true)
        }
    } catch (e: Exception) {
        AppLogger.error("HomeViewModel", e.message)
    }
}
