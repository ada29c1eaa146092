/*
 * Filters backup records down to those where neither the original file nor its restored copy
 * exists on disk. It logs the input size and each record's two checks.
 */
package ui.backup

import androidx.arch.core.util.Function
import utils.AppLogger
import config.RestoredFolders
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.TypeBackup
import java.io.File

internal class MissingBackupFilter: Function<List<BackupModel>, List<BackupModel>> {
    /**
     * Returns a new list, and the input is left unchanged; empty input gives an empty list after
     * logging size 0.
     */
    override fun apply(input: List<BackupModel>): List<BackupModel> {
        AppLogger.log("HomeViewModel", "listAllFile size = ${input.size}")
        return input.mapNotNull { // keep only backups whose original and restored files are both missing
            val backupModel = it

            val originFile = File(backupModel.originPath)
            // The name is the text after the last slash in backupPath; with no slash, lastIndexOf
            // gives -1, so the whole backupPath is used.
            val backupFile =
                File(
                    when (backupModel.type) {
                        // The restored copy keeps the backup's file name: "/x/bk/a.jpg" gives
                        // imageFolder + "a.jpg".
                        TypeBackup.IMAGE -> {
                            // Folder and name are joined with no separator added, so each
                            // RestoredFolders value must end with one.
                            RestoredFolders.imageFolder +
                                    backupModel.backupPath.substring(backupModel.backupPath.lastIndexOf("/") + 1)
                        }

                        TypeBackup.AUDIO -> {
                            RestoredFolders.audioFolder +
                                    backupModel.backupPath.substring(backupModel.backupPath.lastIndexOf("/") + 1)
                        }

                        TypeBackup.VIDEO -> {
                            RestoredFolders.videoFolder +
                                    backupModel.backupPath.substring(backupModel.backupPath.lastIndexOf("/") + 1)
                        }

                        else -> {
                            RestoredFolders.otherFolder +
                                    backupModel.backupPath.substring(backupModel.backupPath.lastIndexOf("/") + 1)
                        }
                    }
                )

            AppLogger.log(
                "HomeViewModel",
                "file exist? ${backupModel.name} -- ${originFile.exists()} -- ${backupFile.exists()}"
            )

            // A null here makes mapNotNull drop the record; kept records stay in input order.
            if (!originFile.exists() && !backupFile.exists()) {
                backupModel
            } else null
        }
    }
}
