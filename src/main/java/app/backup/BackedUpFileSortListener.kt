/*
 * Popup-menu handler that logs which sort was chosen and then asks the child list fragment
 * currently shown to sort its view model's items by time or by name.
 */
package app.backup

import android.view.MenuItem
import android.widget.PopupMenu
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpFileFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpAudioDocumentFragment

class BackedUpFileSortListener(private val fragment: BackedUpFileFragment) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Every item id other than item_sort_by_time takes the name-sort branch.
        if (item.itemId == R.id.item_sort_by_time) {
            fragment.logEvent(LogEvents.FN_SORT_FILE_BY_TIME)
            // When currentFragment is not a ListBackedUpAudioDocumentFragment, only the log event
            // happens and nothing is sorted.
            when (val current = fragment.currentFragment) {
                is ListBackedUpAudioDocumentFragment -> {
                    current.viewModel.sortByTime()
                }
            }
        } else {
            fragment.logEvent(LogEvents.FN_SORT_FILE_BY_NAME)
            when (val current = fragment.currentFragment) {
                is ListBackedUpAudioDocumentFragment -> {
                    current.viewModel.sortByName()
                }
            }
        }
        // Returning true reports the click as handled for each item.
        return true
    }

}
