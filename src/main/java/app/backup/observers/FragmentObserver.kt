/*
 * One LiveData observer serves five fragment types. Each public constructor stores its fragment
 * with a fixed kind from 0 to 4, and onChanged casts both the target and the untyped value
 * according to that kind. Kinds 0 and 4 read a Boolean and launch a fragment call on the main
 * dispatcher in the fragment's lifecycleScope. Kind 1 switches between a loading message and an
 * interstitial, and kinds 2 and 3 read a list. An observed value of the wrong type fails at a
 * cast.
 */
package app.backup.observers

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.ui.fragments.add_backup.AddFileBackupFragment
import com.melbeto.file.recovery.ui.fragments.add_backup.AddPhotoVideoBackupFragment
import com.melbeto.file.recovery.ui.fragments.add_backup.hideAdDialogOnDataReady
import com.melbeto.file.recovery.ui.fragments.add_backup.showMessageOnDataReady
import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpPhotoVideoFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpPhotoVideoFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestoreAudioDocumentFragment
import utils.AppLogger
import actions.ActivityActionRunner as InterstitialAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind tells which of the fragment types target holds
class FragmentObserver private constructor(
    private val kind: Int,
    private val target: Any,
) : Observer<Any?> {

    /**
     * Kinds follow the order of the constructors. Because the primary constructor is private, only
     * these five pairings of kind and fragment type can exist.
     */
    constructor(fragment: AddFileBackupFragment) : this(0, fragment)

    constructor(fragment: AddPhotoVideoBackupFragment) : this(1, fragment)

    constructor(fragment: BackedUpPhotoVideoFragment) : this(2, fragment)

    constructor(fragment: ListBackedUpPhotoVideoFragment) : this(3, fragment)

    constructor(fragment: ListRestoreAudioDocumentFragment) : this(4, fragment)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as AddFileBackupFragment
                // True leads to showMessageOnDataReady and false to hideAdDialogOnDataReady, both
                // launched on the main dispatcher. A null value makes the cast throw.
                if (value as Boolean) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.showMessageOnDataReady()
                    }
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.hideAdDialogOnDataReady()
                    }
                }
            }
            1 -> {
                val fragment = target as AddPhotoVideoBackupFragment
                val done = value as Boolean
                AppLogger.d(
                    "AddPhotoVideoBackupFragment",
                    "observerData() call: currentThread = " + Thread.currentThread().name
                )
                // When the work is done, loading is hidden before the interstitial step. While it
                // is not done, the backing_up string is shown as the loading message.
                if (done) {
                    fragment.hideLoading()
                    val callback = AddPhotoVideoCallback(fragment)
                    val activity = fragment.activity
                    // A detached fragment has no activity, so nothing is shown and the callback
                    // just created goes unused.
                    if (activity != null) {
                        InterstitialAds.showInterstitial(activity, callback)
                    }
                } else {
                    val text = fragment.getString(R.string.backing_up)
                    fragment.showLoadingMessage(text)
                }
            }
            2 -> {
                val fragment = target as BackedUpPhotoVideoFragment
                val list = value as List<*>
                AppLogger.log("BackedUpPhotoVideoFragment listFileBackedUpSelected size = " + list.size)
                // The sort title is enabled only for a non-empty list: three items give true, and
                // an empty list gives false.
                fragment.binding.titleSort.setEnabledFlag(list.size > 0)
            }
            3 -> {
                val fragment = target as ListBackedUpPhotoVideoFragment
                val list = value as List<BackupModel>
                // The adapter receives copies made by copy(), not the observed objects. The
                // empty-state image and text are hidden when there are any items and shown when
                // there are none.
                fragment.backedUpPhotoVideoAdapter.submitList(list.map { it.copy() })
                val binding = fragment.binding
                if (list.isNotEmpty()) {
                    binding.imgBackedUpPhotoEmpty.visibility = View.GONE
                    binding.txtBackedUpPhotoEmpty.visibility = View.GONE
                } else {
                    binding.imgBackedUpPhotoEmpty.visibility = View.VISIBLE
                    binding.txtBackedUpPhotoEmpty.visibility = View.VISIBLE
                }
            }
            else -> {
                // Only kind 4 reaches this branch, since no constructor passes any other value.
                val fragment = target as ListRestoreAudioDocumentFragment
                if (value as Boolean) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.showMessage()
                    }
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.hideLoading()
                    }
                }
            }
        }
    }

}
