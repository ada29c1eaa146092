package com.melbeto.file.recovery.ui.fragments.add_backup

import android.os.Environment
import app.click.FileBackupAdapter
import app.navigation.ActionAddBackupAudios
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.awaitValue
import com.melbeto.file.recovery.currentFragment
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.data.dao.BackupDatabase
import com.melbeto.file.recovery.idle
import com.melbeto.file.recovery.launchMain
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import com.melbeto.file.recovery.navController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddBackupTest {

    private fun storageFile(path: String, text: String) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }

    /** J8: documents newest first with their type icons; the backup bar shows once one is selected. */
    @Test
    fun backsUpSelectedDocuments() {
        BackupDatabase.INSTANCE = null
        val main = launchMain()
        repeat(300) { storageFile("Documents/old$it.txt", "txt").setLastModified(1_600_000_000_000L + it * 1000L) }
        val pdf = storageFile("Documents/report.pdf", "pdf")
        main.navController.navigate(ActionAddBackupAudios(R.string.documents))
        idle()
        val fragment = main.currentFragment as AddFileBackupFragment
        fragment.viewModel.itemsLiveData.awaitValue { it.isNotEmpty() }
        idle()
        val list = fragment.binding.fileList
        val icons = (0..1).map { (list.findViewHolderForAdapterPosition(it) as FileBackupAdapter.FileBackupViewHolder).binding.iconView }
        assertEquals(R.drawable.file_pdf, shadowOf(icons[0].background).createdFromResId)
        assertEquals(R.drawable.file_txt, shadowOf(icons[1].background).createdFromResId)
        assertFalse(fragment.binding.addFileButton.isShown)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("1 item selected", fragment.binding.selectionText.text)
        fragment.binding.addFileButton.performClick()
        Thread.sleep(3000)
        fragment.viewModel.backupState.awaitValue { it }
        idle()

        assertTrue(main.currentFragment is HomeFragment)
        val row = BackupDatabase.getDatabase(main).dao().getAllFile().awaitValue().single { it.originPath == pdf.path }
        assertEquals(TypeBackup.PDF, row.type)
        assertTrue(row.backupPath.contains("/FileRecovery/RestoredDocuments/report_"))
        assertEquals("pdf", File(row.backupPath).readText())
    }
}
