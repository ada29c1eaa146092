/*
 * Exercises HomeFragment inside a launched MainActivity. It covers the category grid, the recently
 * deleted list, restoring a backup, the add-backup chooser, the tutorial and settings, the
 * showcase overlay, the exit dialog and the remove-ads offer. open seeds the backup database
 * before launch, then waits until the view model lists one deleted entry per seeded row. Seeded
 * backups are real files under the backup directory, with original paths under /gone/. Each test
 * first clears the billing and database singletons.
 */
package com.melbeto.file.recovery.ui.fragments

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingManager
import app.dialog.AddBackupDialog
import app.dialog.ExitAppDialog
import app.dialog.RemoveAdsDialog
import app.dialog.RestoreSuccessDialog
import app.dialog.TutorialDialog
import app.ui.getBackupDirectory
import app.utils.PrefsHelper
import bazooka.admob.AppOpenAdsUtils
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.awaitValue
import com.melbeto.file.recovery.currentFragment
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.MessageEvent
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.data.dao.BackupDatabase
import com.melbeto.file.recovery.idle
import com.melbeto.file.recovery.launchMain
import com.melbeto.file.recovery.navController
import com.melbeto.file.recovery.ui.activities.MainActivity
import config.RestoredFolders
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var main: MainActivity
    /**
     * home is read afresh on every use, because navigation replaces the current fragment.
     */
    private val home get() = main.currentFragment as HomeFragment

    @Before
    fun freshSingletons() {
        BillingManager.instance = null
        BackupDatabase.INSTANCE = null
    }

    private fun open(vararg rows: BackupModel): HomeFragment {
        rows.forEach { BackupDatabase.getDatabase(RuntimeEnvironment.getApplication()).dao().insertBackupFile(it) }
        main = launchMain()
        // Waits for one deleted entry per seeded row; with no rows this waits for an empty list.
        home.homeViewModel.listFileDeleted.awaitValue { it.size == rows.size }
        idle()
        return home
    }

    /**
     * With content = null the file is never written, so the row points at a missing backup.
     */
    private fun backup(name: String, type: TypeBackup, content: String? = "data") =
        File(getBackupDirectory(RuntimeEnvironment.getApplication()) + "backup/$name").also { file ->
            file.parentFile!!.mkdirs()
            content?.let { file.writeText(it) }
        }.let { BackupModel(name = name, originPath = "/gone/$name", backupPath = it.path, type = type) }

    private fun RecyclerView.row(position: Int): View {
        // Measuring and laying out at 1080 by 4000 makes the RecyclerView bind its rows. The view
        // holder lookup then fails with !! if the requested row is not bound.
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Casts Robolectric's latest dialog to the expected type, so a different dialog fails with
     * ClassCastException.
     */
    private inline fun <reified D : Dialog> latestDialog() = ShadowDialog.getLatestDialog() as D

    @Test
    fun gridShowsFourCategoriesAndRecentlyDeletedAtMostFive() {
        val home = open()
        assertEquals(4, home.adapterCategory.itemCount)
        // With no rows, the recently deleted title stays hidden.
        assertEquals(View.GONE, home.mBinding.recentlyDeletedTitle.visibility)

        // A file already in the restored audio folder under the name song1.mp3 keeps that backup
        // out of the deleted list.
        File(RestoredFolders.audioFolder + "song1.mp3").apply { parentFile!!.mkdirs() }.writeText("restored")
        val dao = BackupDatabase.getDatabase(main).dao()
        (1..8).forEach { dao.insertBackupFile(backup("song$it.mp3", TypeBackup.AUDIO)) }
        // Of the 8 rows inserted, song1 is already restored, which leaves 7 deleted entries.
        home.homeViewModel.listFileDeleted.awaitValue { it.size == 7 }
        idle()

        // The adapter shows at most 5 of those 7 entries, and song1 is not among them.
        assertEquals(5, home.adapterDeleted.itemCount)
        assertFalse(home.adapterDeleted.items.any { it.name == "song1.mp3" })
        assertEquals(View.VISIBLE, home.mBinding.recentlyDeletedTitle.visibility)
    }

    @Test
    fun categoryTileOpensTheBackedUpListForItsType() {
        val home = open()
        // Tile 0 must open the photo/video list for IMAGE. Tile 3, tapped below, must open the
        // file list for WORD.
        home.mBinding.rcvCategories.row(0).performClick()
        idle()
        assertEquals(R.id.backedUpPhotoVideoFragment, main.navController.currentDestination!!.id)
        assertEquals(TypeBackup.IMAGE, main.navController.currentBackStackEntry!!.arguments!!.get("typeBackup"))

        // Pops back to home so the second tile is tapped from the grid.
        main.navController.popBackStack()
        idle()
        home.mBinding.rcvCategories.row(3).performClick()
        idle()
        assertEquals(R.id.backedUpFileFragment, main.navController.currentDestination!!.id)
        assertEquals(TypeBackup.WORD, main.navController.currentBackStackEntry!!.arguments!!.get("typeBackup"))
    }

    @Test
    fun recoverCopiesTheBackupIntoTheRestoredFolderAndNamesIt() {
        val home = open(backup("tune.mp3", TypeBackup.AUDIO, "song bytes"))
        // Presses the recover button inside the first recently deleted row.
        home.mBinding.rcvRecentlyDeleted.row(0).findViewById<View>(R.id.item_recently_deleted_recover_button)!!.performClick()
        idle()

        // The restored copy keeps the backup's bytes under the original file name in the audio
        // folder.
        assertEquals("song bytes", File(RestoredFolders.audioFolder + "tune.mp3").readText())
        val dialog = latestDialog<RestoreSuccessDialog>()
        // The success dialog's link text names the RestoredAudios folder.
        assertTrue(dialog.findViewById<TextView>(R.id.txt_restore_link)!!.text.contains("RestoredAudios"))
    }

    @Test
    fun recoverWithTheBackupMissingCopiesNothing() {
        val home = open(backup("lost.jpg", TypeBackup.IMAGE, content = null))
        home.mBinding.rcvRecentlyDeleted.row(0).findViewById<View>(R.id.item_recently_deleted_recover_button)!!.performClick()
        idle()

        assertFalse(File(RestoredFolders.imageFolder + "lost.jpg").exists())
        // Since nothing was copied, the row stays in the recently deleted list.
        assertEquals(listOf("lost.jpg"), home.adapterDeleted.items.map { it.name })
    }

    @Test
    fun addBackupChooserOpensEachAddScreenWithItsTitle() {
        val home = open()
        val tiles = listOf(
            Triple(R.id.dialog_photo_backup, R.id.addPhotoVideoBackupFragment, R.string.photos),
            Triple(R.id.dialog_video_backup, R.id.addPhotoVideoBackupFragment, R.string.videos),
            Triple(R.id.dialog_audio_backup, R.id.addFileBackupFragment, R.string.audios),
            Triple(R.id.dialog_document_backup, R.id.addFileBackupFragment, R.string.documents),
        )
        // Each pass opens the chooser and taps the tile's first child. It then expects the chooser
        // dismissed, the matching add screen current and its titleId argument set, and pops back
        // so the next pass starts from home.
        for ((tile, destination, titleId) in tiles) {
            home.mBinding.buttonAddBackupFile.performClick()
            val chooser = latestDialog<AddBackupDialog>()
            chooser.findViewById<ViewGroup>(tile)!!.getChildAt(0).performClick()
            idle()
            assertFalse(chooser.isShowing)
            assertEquals(destination, main.navController.currentDestination!!.id)
            assertEquals(titleId, main.navController.currentBackStackEntry!!.arguments!!.getInt("titleId"))
            main.navController.popBackStack()
            idle()
        }
    }

    @Test
    fun helpOpensTheThreePageTutorialAndGearOpensSettings() {
        val home = open()
        home.mBinding.imgTutorial.performClick()
        // The tutorial dialog's pager must hold exactly three pages.
        val pager = latestDialog<TutorialDialog>().findViewById<ViewPager2>(R.id.view_pager_tutorial)!!
        assertEquals(3, pager.adapter!!.itemCount)

        home.mBinding.iconSetting.performClick()
        idle()
        assertEquals(R.id.settingFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun showcasePointsAtAddOnceAfterPermissionIsGranted() {
        // Setting the flag to true means the showcase has not been shown yet.
        PrefsHelper.put("is_first_show_tutorial", true)
        open()
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        // Counts the content children before the events arrive, so the overlay added on top can be
        // found at that index.
        val screens = content.childCount
        EventBus.getDefault().post(MessageEvent(1))
        // A second grant event must not add a second overlay, since the child count grows by
        // exactly one.
        EventBus.getDefault().post(MessageEvent(1))
        idle()

        assertEquals(screens + 1, content.childCount)
        val overlay = content.getChildAt(screens) as ViewGroup
        assertEquals(main.getString(R.string.add_backup_file_tutorial), (overlay.getChildAt(0) as TextView).text)
        // Showing the showcase clears the flag, so it appears only once.
        assertFalse(PrefsHelper.getBoolean("is_first_show_tutorial", true))
    }

    @Test
    fun backAsksBeforeExitingAndAcceptReleasesBillingAndAds() {
        open()
        main.onBackPressedDispatcher.onBackPressed()
        latestDialog<ExitAppDialog>().findViewById<View>(R.id.btn_cancel_exit)!!.performClick()
        assertFalse(main.isFinishing)

        // Starts billing and sets a non-zero load time, so the release on accept can be observed.
        main.setupBillingFlow()
        AppOpenAdsUtils.getInstance().loadTime = 42L
        main.onBackPressedDispatcher.onBackPressed()
        latestDialog<ExitAppDialog>().findViewById<View>(R.id.btn_accept_exit)!!.performClick()
        assertTrue(main.isFinishing)
        // Accepting must null the billing singleton and reset the app-open ad load time to 0.
        assertNull(BillingManager.instance)
        assertEquals(0L, AppOpenAdsUtils.getInstance().loadTime)
    }

    @Test
    fun adIconOffersRemoveAdsAndConfirmStartsThePurchaseFlow() {
        val home = open()
        home.mBinding.iconAd.performClick()
        // The exit button on the first offer must log FN_EXIT_BUY_IAP before the offer is opened
        // again.
        latestDialog<RemoveAdsDialog>().findViewById<View>(R.id.btn_remove_ads_exit)!!.performClick()
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg.contains("FN_EXIT_BUY_IAP") })
        home.mBinding.iconAd.performClick()
        val offer = latestDialog<RemoveAdsDialog>()
        offer.findViewById<View>(R.id.btn_remove_ads_confirm)!!.performClick()
        idle()

        assertFalse(offer.isShowing)
        // Confirm creates a billing client, but the purchase does not complete: the others-error
        // toast shows and REMOVE_ADS stays false.
        assertTrue(BillingManager.instance!!.billingClient != null)
        assertEquals(main.getString(R.string.iap_error_others), ShadowToast.getTextOfLatestToast())
        assertFalse(PrefsHelper.getBoolean("REMOVE_ADS", false))
    }
}
