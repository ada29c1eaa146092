/*
 * Popup-menu handler that logs which sort was chosen and then asks the child list fragment
 * currently shown to sort its view model's items by time or by name.
 */
package app.backup

import android.view.MenuItem
import android.widget.PopupMenu
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpPhotoVideoFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpPhotoVideoFragment

class BackedUpPhotoVideoSortListener(private val fragment: BackedUpPhotoVideoFragment) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Every item id other than item_sort_by_time takes the name-sort branch.
        if (item.itemId == R.id.item_sort_by_time) {
            fragment.logEvent(LogEvents.FN_SORT_FILE_BY_TIME)
            // When currentFragment is not a ListBackedUpPhotoVideoFragment, only the log event
            // happens and nothing is sorted.
            when (val current = fragment.currentFragment) {
                is ListBackedUpPhotoVideoFragment -> {
                    current.viewModel.sortByTime()
                }
            }
        } else {
            fragment.logEvent(LogEvents.FN_SORT_FILE_BY_NAME)
            when (val current = fragment.currentFragment) {
                is ListBackedUpPhotoVideoFragment -> {
                    current.viewModel.sortByName()
                }
            }
        }
        // Returning true reports the click as handled for each item.
        return true
    }

}
