/*
 * This observer works like FragmentObserver: the constructor used fixes a kind from 0 to 4, and
 * onChanged casts both the target and the value by that kind. The values are, in turn, a
 * BackupModel list, a list read only for its size, a Boolean loading flag, a TypeBackup, and a
 * Boolean that routes to either a message call or an ad-dialog call.
 */
package app.backup.observers

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.ui.fragments.add_backup.AddPhotoVideoBackupFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpFileFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpAudioDocumentFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpPhotoVideoFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestorePhotoVideoFragment
import utils.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind tells which of the fragment types target holds
class ListObserver private constructor(
    private val kind: Int,
    private val target: Any,
) : Observer<Any> {

    /**
     * Kinds follow the order of the constructors, and the private primary constructor means only
     * these five pairings exist.
     */
    constructor(fragment: AddPhotoVideoBackupFragment) : this(0, fragment)

    constructor(fragment: BackedUpFileFragment) : this(1, fragment)

    constructor(fragment: ListBackedUpAudioDocumentFragment) : this(2, fragment)

    constructor(fragment: ListBackedUpPhotoVideoFragment) : this(3, fragment)

    constructor(fragment: ListRestorePhotoVideoFragment) : this(4, fragment)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as AddPhotoVideoBackupFragment
                val listData = value as List<BackupModel>
                // Copies made by copy() are submitted, so the adapter never holds the observed
                // list's own objects.
                fragment.adapterBackupFile.submitList(listData.map { it.copy() })
            }
            1 -> {
                val fragment = target as BackedUpFileFragment
                val list = value as List<*>
                AppLogger.log("BackedUpFileFragment listFileBackedUpSelected size = " + list.size)
                // The sort title is enabled only when at least one item is present.
                fragment.binding.titleSort.setEnabledFlag(list.size > 0)
            }
            2 -> {
                val fragment = target as ListBackedUpAudioDocumentFragment
                if (value as Boolean) {
                    // These calls run directly on the observing thread, unlike kind 4, which
                    // launches its calls on the main dispatcher.
                    fragment.showLoading()
                } else {
                    fragment.hideLoading()
                }
            }
            3 -> {
                val fragment = target as ListBackedUpPhotoVideoFragment
                // This only stores the new backup type on the fragment; nothing is refreshed here.
                fragment.backupType = value as TypeBackup
            }
            else -> {
                val fragment = target as ListRestorePhotoVideoFragment
                // True launches observerMessage and false launches observerAdDialog, each in the
                // fragment's lifecycleScope on the main dispatcher.
                if (value as Boolean) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.observerMessage()
                    }
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.observerAdDialog()
                    }
                }
            }
        }
    }
}
