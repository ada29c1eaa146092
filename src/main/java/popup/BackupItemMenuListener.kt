// The photo detail's more-menu: its details dialog, or open it with another app, each behind the
// interstitial gate.
package popup

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import app.ui.BackupDialogCallback
import app.ui.FileOpenCallback
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.ui.fragments.backup_restore.PhotoDetailFragment

class BackupItemMenuListener(
    private val fragment: PhotoDetailFragment,
    private val item: BackupModel,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        @Suppress("UNCHECKED_CAST")
        val baseFragment = fragment as BaseFragment<ViewDataBinding>
        // Every other item id takes the open-in-another-app path.
        if (menuItem.itemId == R.id.item_show_detail) {
            // The event is logged before the ad gate, so it is counted whether or not an ad shows.
            fragment.logEvent(LogEvents.FN_SHOW_DETAIL_IMAGE)
            fragment.showInterstitialAd(1, BackupDialogCallback(baseFragment, item))
        } else {
            fragment.logEvent(LogEvents.FN_SHOW_IMAGE_IN_OTHER_APP)
            fragment.showInterstitialAd(1, FileOpenCallback(baseFragment, item))
        }
        // Returning true marks the click as handled, so the popup does no further handling of it.
        return true
    }
}
