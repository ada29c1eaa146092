/*
 * Supplies the pages of a ViewPager2. The page count follows the title list, and each page is a
 * new fragment chosen by its position and by restoreMode.
 */
package app.click

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpAudioDocumentFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpPhotoVideoFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestoreAudioDocumentFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestorePhotoVideoFragment

class BackupPagerAdapter(
    val listTitle: List<Int>,
    val restoreMode: Boolean,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /**
     * Pages exist only for the titles given, so an empty list shows no pages.
     */
    override fun getItemCount(): Int = listTitle.size

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives a restore list and every other position gives a backed-up list.
        // restoreMode picks the photo/video fragment when true and the audio/document one when
        // false. With three titles, positions 1 and 2 get the same fragment type.
        return if (position == 0) {
            if (restoreMode) ListRestorePhotoVideoFragment() else ListRestoreAudioDocumentFragment()
        } else {
            if (restoreMode) ListBackedUpPhotoVideoFragment() else ListBackedUpAudioDocumentFragment()
        }
    }
}
