/*
 * One Observer class serves seven screens: the constructor used fixes an integer type, and
 * onChanged switches on it, casting both the stored target and each emitted value to what that
 * branch expects. Type 0 writes an Int into a Ref.IntRef, the kind of holder
 * MainActivityDialogObserver reads to pick a dialog. The list branches copy BackupModel items into
 * a fragment adapter and toggle empty-state views, while the Boolean branches switch loading
 * indicators or, once a backup ends, show an ad with AddFileBackupCallback. The casts are
 * unchecked, so a LiveData emitting the wrong type makes onChanged throw ClassCastException.
 */
package app.observers

import android.view.View
import androidx.lifecycle.Observer
import actions.ActivityActionRunner as AdsHelper
import app.backup.observers.AddFileBackupCallback
import app.dialog.BackupSuccessDialog
import utils.AppLogger
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import com.melbeto.file.recovery.ui.fragments.add_backup.AddFileBackupFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpFileFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpAudioDocumentFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpPhotoVideoFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestorePhotoVideoFragment
import kotlin.jvm.internal.Ref

// One observer class shared by several screens; type selects the screen it serves.
class LiveDataObserver private constructor(private val type: Int, private val target: Any) :
    Observer<Any?> {
    /**
     * Each public constructor fixes one code from 0 to 6, and the primary constructor is private,
     * so the else branch in onChanged is reached only by code 6.
     */
    constructor(valueToShowDialog: Ref.IntRef) : this(0, valueToShowDialog)
    constructor(fragment: HomeFragment) : this(1, fragment)
    constructor(fragment: AddFileBackupFragment) : this(2, fragment)
    constructor(fragment: BackedUpFileFragment) : this(3, fragment)
    constructor(fragment: ListBackedUpAudioDocumentFragment) : this(4, fragment)
    constructor(fragment: ListBackedUpPhotoVideoFragment) : this(5, fragment)
    constructor(fragment: ListRestorePhotoVideoFragment) : this(6, fragment)

    override fun onChanged(newValue: Any?) {
        when (type) {
            0 -> {
                val valueToShowDialog = target as Ref.IntRef
                val value = newValue as Int?
                AppLogger.log("File Recovery MainActivity", "initViews() called with: value = $value")
                // A null emission fails here with NullPointerException; otherwise the Int replaces
                // whatever selector the holder had.
                valueToShowDialog.element = value!!
            }

            1 -> {
                val fragment = target as HomeFragment
                val list = newValue as List<*>
                // Only the first five entries reach the adapter: a list of 8 submits items 0 to 4,
                // a list of 3 submits all three. Each item is copied, so the adapter gets objects
                // distinct from those in the emitted list.
                if (list.size >= 5) {
                    fragment.adapterDeleted.submitList(list.subList(0, 5).map { (it as BackupModel).copy() })
                } else {
                    fragment.adapterDeleted.submitList(list.map { (it as BackupModel).copy() })
                }
                AppLogger.log("HomeFragment", "observerData() called listFileDeleted size  = ${list.size}")
                // The title follows the full list size, not the trimmed one, and hides only for an
                // empty list.
                if (list.size == 0) {
                    fragment.mBinding.recentlyDeletedTitle.visibility = View.GONE
                } else {
                    fragment.mBinding.recentlyDeletedTitle.visibility = View.VISIBLE
                }
            }

            2 -> {
                val fragment = target as AddFileBackupFragment
                val isBackupDone = newValue as Boolean
                // True means the backup finished. If the fragment is detached and activity is
                // null, neither the ad nor its callback runs.
                if (isBackupDone) {
                    fragment.hideLoading()
                    val callback = AddFileBackupCallback(fragment)
                    val activity = fragment.activity
                    if (activity != null) {
                        AdsHelper.showAd(activity, callback)
                    }
                } else {
                    fragment.showLoading(fragment.getString(R.string.backing_up))
                }
            }

            3 -> {
                val fragment = target as BackedUpFileFragment
                val value = newValue as Int?
                AppLogger.debug("BackedUpFileFragment observerData() called with: value = $value")
                // Only the value 1 opens the dialog; null and any other value are just logged.
                if (value != null && value == 1) {
                    val activity = fragment.activity
                    if (activity != null) {
                        BackupSuccessDialog(activity).show()
                    }
                }
            }

            4 -> {
                val fragment = target as ListBackedUpAudioDocumentFragment
                val list = newValue as List<*>
                // Every emission replaces the adapter's items with fresh copies; the empty image
                // and text show only for an empty list.
                fragment.audioDocAdapter.updateItems(list.map { (it as BackupModel).copy() })
                if (list.isNotEmpty()) {
                    with(fragment.mBinding) {
                        imgBackedUpAudioEmpty.visibility = View.GONE
                        txtBackedUpAudioEmpty.visibility = View.GONE
                    }
                } else {
                    with(fragment.mBinding) {
                        imgBackedUpAudioEmpty.visibility = View.VISIBLE
                        txtBackedUpAudioEmpty.visibility = View.VISIBLE
                    }
                }
            }

            5 -> {
                val fragment = target as ListBackedUpPhotoVideoFragment
                val isLoading = newValue as Boolean
                // A null emission fails the Boolean cast before either call is made.
                if (isLoading) {
                    fragment.showLoading()
                } else {
                    fragment.hideLoading()
                }
            }

            else -> {
                val fragment = target as ListRestorePhotoVideoFragment
                val list = newValue as List<*>
                // Every emission submits items out of browse mode, so each shows its selector.
                fragment.restorePhotoVideoAdapter.submitList(list.map { (it as BackupModel).copy(isEdit = false) })
                if (list.isNotEmpty()) {
                    with(fragment.mBinding) {
                        imgBackedUpPhotoEmpty.visibility = View.GONE
                        txtBackedUpPhotoEmpty.visibility = View.GONE
                    }
                } else {
                    with(fragment.mBinding) {
                        imgBackedUpPhotoEmpty.visibility = View.VISIBLE
                        txtBackedUpPhotoEmpty.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
