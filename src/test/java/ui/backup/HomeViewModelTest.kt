package ui.backup

import app.ui.getBackupDirectory
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.data.dao.BackupDatabase
import com.melbeto.file.recovery.viewmodel.recoverFile
import config.RestoredFolders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Test
    fun recentlyDeletedShowsUntilRecoveredAndAMissingBackupRecoversNothing() {
        BackupDatabase.INSTANCE = null
        val app = RuntimeEnvironment.getApplication()
        val viewModel = BackupViewModel(app)
        val backup = File(getBackupDirectory(app) + "RestoredPhotos/cat_1.jpg")
        backup.parentFile!!.mkdirs()
        backup.writeText("jpeg")
        val deleted = BackupModel(name = "cat.jpg", originPath = "/gone/cat.jpg", backupPath = backup.path, type = TypeBackup.IMAGE)
        val lost = BackupModel(name = "dog.jpg", originPath = "/gone/dog.jpg", backupPath = backup.parent + "/dog_2.jpg", type = TypeBackup.IMAGE)

        assertEquals(listOf(deleted, lost), MissingBackupFilter().apply(listOf(deleted, lost)))

        viewModel.recoverFile(deleted)
        assertEquals("jpeg", File(RestoredFolders.imageFolder + "cat_1.jpg").readText())
        assertEquals(listOf(lost), MissingBackupFilter().apply(listOf(deleted, lost)))

        viewModel.recoverFile(lost)
        assertFalse(File(RestoredFolders.imageFolder + "dog_2.jpg").exists())
        assertEquals(listOf(lost), MissingBackupFilter().apply(listOf(deleted, lost)))
    }
}
