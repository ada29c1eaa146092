/*
 * Drives the add-backup screens from MainActivity. Files are written to Robolectric's external
 * storage, and the photo or document screen is opened through a navigation action. An item is
 * selected and backed up, then the copied file and its database row are checked. Lists load
 * through view-model LiveData that is awaited with awaitValue. After a backup starts, the tests
 * sleep and then wait for the result LiveData to turn true before expecting home to be current
 * again.
 */
package com.melbeto.file.recovery.ui.fragments.add_backup

import android.os.Environment
import android.view.View
import app.click.FileBackupAdapter
import app.navigation.ActionAddBackupAudios
import app.navigation.ActionAddBackupFile
import app.ui.buildBackupName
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddBackupTest {

    /**
     * Creates the parent folders and writes known text, so the content can be compared after a
     * backup.
     */
    private fun storageFile(path: String, text: String) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }

    /** Photos listed page by page, one selected, copied into RestoredPhotos with its row. */
    @Test
    fun backsUpSelectedPhotos() {
        // Starts from a fresh database, so the rows read below come from this test.
        BackupDatabase.INSTANCE = null
        val main = launchMain()
        // Writes p0 to p301, 302 photos in all, two more than the first page of 300, so a second
        // page has to load.
        val photos = (0..301).map { storageFile("DCIM/p$it.jpg", "jpg $it") }
        main.navController.navigate(ActionAddBackupFile(R.string.photos))
        idle()
        val fragment = main.currentFragment as AddPhotoVideoBackupFragment
        // The first load stops at 300 items.
        assertEquals(300, fragment.viewModel.mediaItemsLiveData.awaitValue { it.isNotEmpty() }.size)
        val grid = fragment.binding.backupRecyclerView
        // Scrolling far past the end makes the next page load, which brings the list to 302.
        grid.scrollBy(0, 100000)
        assertEquals(302, fragment.viewModel.mediaItemsLiveData.awaitValue { it.size > 300 }.size)

        grid.scrollToPosition(0)
        idle()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("1 item selected", fragment.binding.listDialog.titleText.text)
        // Maps the first listed item's originPath back to the file written earlier, so its content
        // can be compared after the backup.
        val chosen = photos.single { it.path == fragment.viewModel.mediaItemsLiveData.value!![0].originPath }
        fragment.binding.listDialog.actionButton.performClick()
        // The sleep gives the backup time to run before the wait for backupResult to become true.
        Thread.sleep(3000)
        fragment.viewModel.backupResult.awaitValue { it }
        idle()

        assertTrue(main.currentFragment is HomeFragment)
        val row = BackupDatabase.getDatabase(main).dao().getAllFile().awaitValue().single { it.originPath == chosen.path }
        // The copy goes to RestoredPhotos under the file's base name followed by an underscore and
        // a suffix.
        assertTrue(row.backupPath.contains("/FileRecovery/RestoredPhotos/${chosen.nameWithoutExtension}_"))
        assertEquals(chosen.readText(), File(row.backupPath).readText())
    }

    /** Documents newest first with their type icons; the backup bar shows once one is selected. */
    @Test
    fun backsUpSelectedDocuments() {
        BackupDatabase.INSTANCE = null
        val main = launchMain()
        // 300 text files get rising modified times 1000 ms apart, all earlier than report.pdf,
        // which is written now. Newest-first ordering therefore puts the pdf at row 0.
        repeat(300) { storageFile("Documents/old$it.txt", "txt").setLastModified(1_600_000_000_000L + it * 1000L) }
        val pdf = storageFile("Documents/report.pdf", "pdf")
        // This action carries the documents title, and the screen it opens must be
        // AddFileBackupFragment.
        main.navController.navigate(ActionAddBackupAudios(R.string.documents))
        idle()
        val fragment = main.currentFragment as AddFileBackupFragment
        fragment.viewModel.itemsLiveData.awaitValue { it.isNotEmpty() }
        idle()
        val list = fragment.binding.fileList
        // Rows 0 and 1 must be the pdf and then a txt, told apart by the drawable each icon was
        // created from.
        val icons = (0..1).map { (list.findViewHolderForAdapterPosition(it) as FileBackupAdapter.FileBackupViewHolder).binding.iconView }
        assertEquals(R.drawable.file_pdf, shadowOf(icons[0].background).createdFromResId)
        assertEquals(R.drawable.file_txt, shadowOf(icons[1].background).createdFromResId)
        // The add button stays hidden until something is selected.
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

    /** A photo tapped again is not added twice; backup is offered only while something is selected. */
    @Test
    fun photoSelectionHoldsEachItemOnceAndOffersBackupOnlyWhileSelected() {
        val main = launchMain()
        storageFile("DCIM/a.jpg", "a")
        main.navController.navigate(ActionAddBackupFile(R.string.photos))
        idle()
        val fragment = main.currentFragment as AddPhotoVideoBackupFragment
        fragment.viewModel.mediaItemsLiveData.awaitValue { it.isNotEmpty() }
        idle()
        val strip = fragment.binding.listDialog
        assertEquals(View.GONE, strip.root.visibility)

        val item = fragment.binding.backupRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        item.performClick()
        // A second tap on the same photo must not add it twice: the toast reads Selected and the
        // strip holds one item.
        item.performClick()
        idle()
        assertEquals("Selected", ShadowToast.getTextOfLatestToast())
        assertEquals(1, fragment.adapterSelected.itemCount)
        assertEquals("1 item selected", strip.titleText.text)
        assertEquals(View.VISIBLE, strip.root.visibility)

        // Cancelling the only selected item hides the strip again and unselects that item in the
        // main list.
        strip.listView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_backup_selected_cancel)!!.performClick()
        idle()
        assertEquals(View.GONE, strip.root.visibility)
        assertFalse(fragment.viewModel.mediaItemsLiveData.value!![0].isSelect)
    }

    /** A backup's name takes the extension from its file's own name, not from a dotted folder. */
    @Test
    fun backupNameKeepsOnlyTheFilesOwnExtension() {
        // The dot in the folder name my.files is not taken as an extension. notes gives notes_ and
        // digits only, while c.jpg gives c_, digits and .jpg.
        assertTrue(Regex("notes_\\d+").matches(buildBackupName("/storage/emulated/0/my.files/notes")))
        assertTrue(Regex("c_\\d+\\.jpg").matches(buildBackupName("/storage/emulated/0/my.files/c.jpg")))
    }
}
