/*
 * Robolectric tests cover the photo backup screen: restoring from its Restore tab, and sorting and
 * deleting from its Backup tab. The first test restores before opening the Backup tab, because a
 * finished restore returns to home. The second checks that delete changes nothing when no row is
 * checked or when the confirm is cancelled. selectingBackups and sort keep the tab switch,
 * selection mode and popup sorting in one place, so both tests reach the same state.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import android.view.View
import app.dialog.ConfirmDeleteDialog
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.awaitValue
import com.melbeto.file.recovery.backUp
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.data.dao.BackupDatabase
import com.melbeto.file.recovery.idle
import com.melbeto.file.recovery.pickFromPopup
import com.melbeto.file.recovery.launchMain
import com.melbeto.file.recovery.openCategory
import com.melbeto.file.recovery.tap
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import com.melbeto.file.recovery.currentFragment
import config.RestoredFolders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackedUpPhotoVideoFragmentTest {

    /** Opens the photo list's Backup tab in selection mode. */
    private fun MainActivity.selectingBackups(): BackedUpPhotoVideoFragment {
        val screen = openCategory(0) as BackedUpPhotoVideoFragment
        screen.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        // Selection mode must be on before rows are tapped; without it a tap opens the photo
        // detail, as PhotoDetailFragmentTest relies on.
        screen.binding.titleSort.fourthIcon.performClick()
        return screen
    }

    private fun BackedUpPhotoVideoFragment.sort(itemId: Int): List<String> {
        binding.titleSort.firstIcon.pickFromPopup(itemId)
        return (currentFragment as ListBackedUpPhotoVideoFragment).backedUpPhotoVideoAdapter.items.map { it.name }
    }

    /** The Restore tab selects and restores into RestoredPhotos; the Backup tab sorts, then deletes a checked backup after the confirm. */
    @Test
    fun restoresSortsAndDeletesPhotoBackups() {
        val main = launchMain()
        // Date 1 for b.jpg and 2 for a.jpg make the time sort give b, a and the name sort a, b.
        val deleted = main.backUp("RestoredPhotos", "b.jpg", TypeBackup.IMAGE, date = 1)
        val kept = main.backUp("RestoredPhotos", "a.jpg", TypeBackup.IMAGE, date = 2)
        val restorePage = (main.openCategory(0) as BackedUpPhotoVideoFragment).currentFragment as ListRestorePhotoVideoFragment
        // Before any row is selected the restore button is not shown.
        assertFalse(restorePage.mBinding.restorePhotoVideoButton.isShown)
        restorePage.mBinding.backedUpList.tap(0)
        val selector = restorePage.mBinding.backedUpList.getChildAt(0).findViewById<View>(R.id.item_backup_select)!!
        assertEquals(View.VISIBLE, selector.visibility)
        assertTrue(restorePage.restorePhotoVideoAdapter.items[0].isSelect)
        restorePage.mBinding.restorePhotoVideoButton.performClick()
        restorePage.viewModel.restoreResult.awaitValue { it }
        idle()
        // The restored copy under imageFolder must keep the backup's text, its own name.
        assertEquals("b.jpg", File(RestoredFolders.imageFolder + "b.jpg").readText())
        assertTrue(main.currentFragment is HomeFragment)

        // Home replaced the screen, so the Backup tab is opened afresh.
        val screen = main.selectingBackups()
        assertEquals(listOf("a.jpg", "b.jpg"), screen.sort(R.id.item_sort_by_name))
        assertEquals(listOf("b.jpg", "a.jpg"), screen.sort(R.id.item_sort_by_time))
        val page = screen.currentFragment as ListBackedUpPhotoVideoFragment
        // After the time sort, row 0 is b.jpg, the date-1 backup, so this checks the one to
        // delete.
        page.mBinding.backedUpList.tap(0)
        screen.binding.titleSort.thirdIcon.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDeleteDialog).mBinding.confirmButton.performClick()
        page.viewModel.filteredBackups.awaitValue { it?.size == 1 }
        assertFalse(deleted.exists())
        // getAllFile spans every type, and only the a.jpg row may remain.
        assertEquals(listOf(kept.path), BackupDatabase.getDatabase(main).dao().getAllFile().awaitValue().map { it.backupPath })
    }

    /** Delete with nothing checked removes nothing, nor does a checked backup whose confirm is cancelled. */
    @Test
    fun deleteKeepsBackupsWithNothingCheckedOrTheConfirmCancelled() {
        val main = launchMain()
        val file = main.backUp("RestoredPhotos", "a.jpg", TypeBackup.IMAGE)
        val screen = main.selectingBackups()
        val delete = screen.binding.titleSort.thirdIcon
        // performClick ignores isClickable, so the listener still runs and the confirm below must
        // delete nothing while no row is checked.
        assertFalse(delete.isClickable)
        delete.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDeleteDialog).mBinding.confirmButton.performClick()
        idle()
        screen.binding.titleSort.fourthIcon.performClick()
        (screen.currentFragment as ListBackedUpPhotoVideoFragment).mBinding.backedUpList.tap(0)
        // Checking a row makes delete clickable.
        assertTrue(delete.isClickable)
        delete.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDeleteDialog).mBinding.cancelButton.performClick()
        // The sleep and idle() give a deletion, had one started, time to finish, so the checks
        // below would catch it; after a cancel both the file and its row must remain.
        Thread.sleep(200)
        idle()
        assertTrue(file.exists())
        assertEquals(1, BackupDatabase.getDatabase(main).dao().getAllFile().awaitValue().size)
    }
}
