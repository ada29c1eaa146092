/*
 * A Robolectric test checks the dialogs shown when the app returns from a backup or a restore.
 * First, a new DCIM photo is backed up through the add screen; the test expects the photo screen
 * with a BackupSuccessDialog showing. Then the document backups are restored twice, each time
 * expecting home with one more RestoreSuccessDialog.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import android.os.Environment
import android.widget.TextView
import app.dialog.BackupSuccessDialog
import app.dialog.RestoreSuccessDialog
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.awaitValue
import com.melbeto.file.recovery.backUp
import com.melbeto.file.recovery.currentFragment
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.idle
import com.melbeto.file.recovery.launchMain
import com.melbeto.file.recovery.openCategory
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import com.melbeto.file.recovery.ui.fragments.add_backup.AddPhotoVideoBackupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResultDialogsTest {

    /** Back from a finished backup the list shows the backup dialog; after each restore, home shows one restore dialog naming the folder. */
    @Test
    fun returningAfterBackupOrRestoreShowsItsDialog() {
        val main = launchMain()
        main.backUp("RestoredDocuments", "notes.pdf", TypeBackup.PDF)
        main.backUp("RestoredDocuments", "todo.pdf", TypeBackup.PDF)
        val photos = main.openCategory(0) as BackedUpPhotoVideoFragment
        // Creates a photo under external storage's DCIM for the add screen to list; mkdirs is
        // needed because the folder may not exist yet.
        File(Environment.getExternalStorageDirectory(), "DCIM/new.jpg").apply { parentFile!!.mkdirs(); writeText("jpg") }
        photos.binding.addButton.performClick()
        idle()
        val add = main.currentFragment as AddPhotoVideoBackupFragment
        add.viewModel.mediaItemsLiveData.awaitValue { it.isNotEmpty() }
        idle()
        add.binding.backupRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        add.binding.listDialog.actionButton.performClick()
        // The 3 s sleep plus waiting for a true backupResult let the backup finish before the
        // return to the photo screen is checked.
        Thread.sleep(3000)
        add.viewModel.backupResult.awaitValue { it }
        idle()
        assertTrue(main.currentFragment is BackedUpPhotoVideoFragment)
        assertTrue(ShadowDialog.getLatestDialog().let { it is BackupSuccessDialog && it.isShowing })
        photos.binding.titleSort.secondIcon.performClick()
        idle()

        // restored is 0 and then 1, so the count of shown RestoreSuccessDialogs must be 1 and then
        // 2: each restore adds one dialog.
        repeat(2) { restored ->
            val restorePage = (main.openCategory(3) as BackedUpFileFragment).currentFragment as ListRestoreAudioDocumentFragment
            restorePage.mBinding.backedUpList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            restorePage.mBinding.restoreFileButton.performClick()
            restorePage.viewModel.restoreResult.awaitValue { it }
            idle()
            assertTrue(main.currentFragment is HomeFragment)
            val dialogs = ShadowDialog.getShownDialogs().filterIsInstance<RestoreSuccessDialog>()
            assertEquals(restored + 1, dialogs.size)
            // The expected text is R.string.restore_link formatted with RestoredDocuments, the
            // folder the PDFs were backed up under.
            val link = dialogs.last().findViewById<TextView>(R.id.txt_restore_link)!!.text.toString()
            assertEquals(main.getString(R.string.restore_link, "RestoredDocuments"), link)
        }
    }
}
