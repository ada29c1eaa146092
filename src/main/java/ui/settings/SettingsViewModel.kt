/*
 * Turns clicks on two setting items into a selection index exposed read-only: 0 for share, 1 for
 * rate, -1 before any match.
 */
package ui.settings

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.BackupViewModel as BaseViewModel
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.SettingModel

internal class SettingsViewModel(application: Application) :
    BaseViewModel(application) {
    private val selection = MutableLiveData(-1)
    val selectionView: LiveData<Int> = selection

    @JvmField val shareSetting = SettingModel(R.drawable.share, R.string.share_app)
    @JvmField val rateSetting = SettingModel(R.drawable.icon_rate_app, R.string.rate_app, false)

    /**
     * Matches by title resource id. An unknown id leaves the selection unchanged, and a repeat
     * click sets the same value again.
     */
    fun onSettingClick(title: Int) {
        if (title == shareSetting.title) {
            selection.value = 0
        } else if (title == rateSetting.title) {
            selection.value = 1
        }
    }
}
