package com.melbeto.file.recovery.viewmodel.backup_restore

import app.ui.getBackupDirectory
import com.melbeto.file.recovery.awaitValue
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.data.dao.BackupDatabase
import config.RestoredFolders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ListBackedUpViewModelTest {

    @Test
    fun restoresTheSelectedBackupThenDeletesTheCheckedOne() {
        BackupDatabase.INSTANCE = null
        val app = RuntimeEnvironment.getApplication()
        val backup = File(getBackupDirectory(app) + "RestoredVideos/clip_1.mp4")
        backup.parentFile!!.mkdirs()
        backup.writeText("mp4")
        BackupDatabase.getDatabase(app).dao().insertBackupFile(
            BackupModel(name = "clip.mp4", originPath = "/gone/clip.mp4", backupPath = backup.path, type = TypeBackup.VIDEO)
        )
        val viewModel = ListBackedUpViewModel(app)
        viewModel.selectedType.value = TypeBackup.VIDEO

        assertEquals(1, viewModel.existingBackups.awaitValue { it?.size == 1 }!!.size)
        viewModel.toggleSelectedBackup(0)
        viewModel.restoreFiles()
        viewModel.restoreResult.awaitValue { it }
        assertEquals("mp4", File(RestoredFolders.videoFolder + "clip_1.mp4").readText())

        viewModel.filteredBackups.awaitValue { it?.size == 1 }
        viewModel.setEditMode(false)
        viewModel.toggleCheckedBackup(0)
        viewModel.refresh()
        viewModel.filteredBackups.awaitValue { it!!.isEmpty() }
        assertFalse(backup.exists())
        assertEquals(0, BackupDatabase.getDatabase(app).dao().getAllFile().awaitValue().size)
    }
}
