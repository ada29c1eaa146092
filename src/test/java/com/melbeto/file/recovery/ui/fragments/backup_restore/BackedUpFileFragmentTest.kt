/*
 * Robolectric tests drive the audio and document backup screen through MainActivity. One backup is
 * restored from the Restore page, and a finished restore lands on home. The category is then
 * reopened on its Backup tab, where audio backups are opened, sorted and deleted. Finally, a
 * document is opened from the next category. The helpers all act on one activity, so each step
 * reads the state the previous one left.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import android.content.Intent
import android.view.View
import app.dialog.ConfirmDeleteDialog
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.awaitValue
import com.melbeto.file.recovery.backUp
import com.melbeto.file.recovery.currentFragment
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.data.dao.BackupDatabase
import com.melbeto.file.recovery.idle
import com.melbeto.file.recovery.pickFromPopup
import com.melbeto.file.recovery.launchMain
import com.melbeto.file.recovery.openCategory
import com.melbeto.file.recovery.tap
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.ui.fragments.HomeFragment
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
class BackedUpFileFragmentTest {

    /**
     * Tab index 1 is the Backup list; idle() runs before returning so the caller reads the page
     * the tab switch put in place.
     */
    private fun MainActivity.backupTab(category: Int): BackedUpFileFragment {
        val screen = openCategory(category) as BackedUpFileFragment
        screen.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        return screen
    }

    /**
     * Picks the item from the first icon's popup and returns the names in display order; the cast
     * holds while the Backup tab is the current page.
     */
    private fun BackedUpFileFragment.sort(itemId: Int): List<String> {
        binding.titleSort.firstIcon.pickFromPopup(itemId)
        return (currentFragment as ListBackedUpAudioDocumentFragment).audioDocAdapter.items.map { it.name }
    }

    /** The file a tap opens: a chooser over a view intent for the backup's FileProvider Uri. */
    private fun MainActivity.openedWith(): Intent {
        val chooser = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("$packageName.provider", view.data!!.authority)
        return view
    }

    /** Audio backups restore into RestoredAudios, open in another app, sort, and delete after the confirm; a document opens too. */
    @Test
    fun restoresOpensSortsAndDeletesFileBackups() {
        val main = launchMain()
        // Dates 1 and 2 fix the order: the time sort lists b.mp3, the date-1 file, first, while
        // the name sort puts a.mp3 first.
        val deleted = main.backUp("RestoredAudios", "b.mp3", TypeBackup.AUDIO, date = 1)
        val kept = main.backUp("RestoredAudios", "a.mp3", TypeBackup.AUDIO, date = 2)
        main.backUp("RestoredDocuments", "notes.pdf", TypeBackup.PDF)
        val restorePage = (main.openCategory(2) as BackedUpFileFragment).currentFragment as ListRestoreAudioDocumentFragment
        restorePage.mBinding.backedUpList.tap(0)
        val selector = restorePage.mBinding.backedUpList.getChildAt(0).findViewById<View>(R.id.item_file_backup_select)!!
        assertEquals(View.VISIBLE, selector.visibility)
        assertTrue(restorePage.restoreAudioDocAdapter.items[0].isSelect)
        restorePage.mBinding.restoreFileButton.performClick()
        // The predicate { it } accepts a true restoreResult, then idle() lets the return to home
        // run.
        restorePage.viewModel.restoreResult.awaitValue { it }
        idle()
        assertEquals("b.mp3", File(RestoredFolders.audioFolder + "b.mp3").readText())
        assertTrue(main.currentFragment is HomeFragment)

        val screen = main.backupTab(2)
        val page = screen.currentFragment as ListBackedUpAudioDocumentFragment
        page.mBinding.backedUpList.tap(1)
        val audio = main.openedWith()
        assertEquals("audio/*", audio.type)
        assertTrue(audio.data!!.path!!.endsWith("/a.mp3"))
        assertEquals(listOf("a.mp3", "b.mp3"), screen.sort(R.id.item_sort_by_name))
        assertEquals(listOf("b.mp3", "a.mp3"), screen.sort(R.id.item_sort_by_time))
        // The fourth icon turns on selection mode, so the tap below checks row 0 instead of
        // opening it; after the time sort, row 0 is b.mp3, the backup expected to vanish.
        screen.binding.titleSort.fourthIcon.performClick()
        page.mBinding.backedUpList.tap(0)
        // Delete waits for ConfirmDeleteDialog; nothing is removed until its confirm is pressed.
        screen.binding.titleSort.thirdIcon.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDeleteDialog).mBinding.confirmButton.performClick()
        // Once the list shows one row, both the disk and the database are checked, so clearing the
        // list alone is not enough to pass.
        page.viewModel.filteredBackups.awaitValue { it?.size == 1 }
        assertFalse(deleted.exists())
        val rows = BackupDatabase.getDatabase(main).dao().getAllFileByType(TypeBackup.AUDIO.name).awaitValue()
        assertEquals(listOf(kept.path), rows.map { it.backupPath })

        // The second icon leaves the screen; idle() lets that finish before category 3, the
        // documents, is opened.
        screen.binding.titleSort.secondIcon.performClick()
        idle()
        (main.backupTab(3).currentFragment as ListBackedUpAudioDocumentFragment).mBinding.backedUpList.tap(0)
        assertTrue(main.openedWith().data!!.path!!.endsWith("/notes.pdf"))
    }
}
