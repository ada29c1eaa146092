/*
 * A Robolectric test walks a backed-up photo's detail screen from the Backup list through its top
 * bar. A real PNG is written into the backup file so the thumbnail can decode. The bar's icons are
 * then used in turn: share, the popup's details and open-with entries, and back. Each started
 * activity is read from the shadow activity right after the click that started it.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.dialog.BackupDetailDialog
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.backUp
import com.melbeto.file.recovery.currentFragment
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.idle
import com.melbeto.file.recovery.pickFromPopup
import com.melbeto.file.recovery.launchMain
import com.melbeto.file.recovery.openCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PhotoDetailFragmentTest {

    /** A backed-up photo opens its detail, which shows it, shares it, shows its details, opens it elsewhere and goes back. */
    @Test
    fun detailShowsSharesDescribesOpensAndGoesBack() {
        val main = launchMain()
        val photo = main.backUp("RestoredPhotos", "a.png", TypeBackup.IMAGE)
        // Overwrites the backup with a valid 8x8 PNG so the detail's thumbnail has an image to
        // decode.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = main.openCategory(0) as BackedUpPhotoVideoFragment
        screen.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        (screen.currentFragment as ListBackedUpPhotoVideoFragment).mBinding.backedUpList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Outside selection mode a tap opens the detail; idle() lets that navigation finish.
        idle()
        val detail = main.currentFragment as PhotoDetailFragment
        val bar = detail.mBinding.includedItem
        // The title is the first TextView child of the bar's root and must show the file name.
        assertEquals("a.png", (bar.root as ViewGroup).children.filterIsInstance<TextView>().first().text)
        // The thumbnail may arrive later, so this polls up to 100 rounds of 20 ms sleep plus
        // idle(), about 2 s, before the check fails.
        repeat(100) { if (detail.mBinding.photoDetailThumb.drawable == null) { Thread.sleep(20); idle() } }
        assertNotNull(detail.mBinding.photoDetailThumb.drawable)

        bar.tertiaryIcon.performClick()
        idle()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "image/*", share.action to share.type)
        assertEquals("${main.packageName}.provider", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)

        // The secondary icon's popup holds both the details and open-with entries; the details
        // dialog's path text must contain the backup's path.
        bar.secondaryIcon.pickFromPopup(R.id.item_show_detail)
        val details = ShadowDialog.getLatestDialog() as BackupDetailDialog
        assertTrue(details.isShowing)
        assertTrue(details.findViewById<TextView>(R.id.dialog_detail_backup_path)!!.text.contains(photo.path))
        bar.secondaryIcon.pickFromPopup(R.id.item_open_with)
        val view = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW to "${main.packageName}.provider", view.action to view.data!!.authority)

        bar.primaryIcon.performClick()
        idle()
        assertTrue(main.currentFragment is BackedUpPhotoVideoFragment)
    }
}
