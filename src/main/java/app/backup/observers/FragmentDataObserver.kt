/*
 * Feeds values from an observed source to one specific fragment, choosing the reaction by which
 * constructor built the observer. Each constructor stores one lambda in dataHandler, and onChanged
 * only forwards to it. Each lambda casts the untyped value to the type its fragment expects: a
 * list of BackupModel, a Boolean, an Int code or a TypeBackup. It then updates an adapter, a view
 * binding or a field, or opens a dialog or share sheet. An observer must therefore be attached
 * only to a source that emits the type its constructor's lambda casts to.
 */
package app.backup.observers

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.ui.fragments.add_backup.AddFileBackupFragment
import com.melbeto.file.recovery.ui.fragments.add_backup.AddPhotoVideoBackupFragment
import com.melbeto.file.recovery.ui.fragments.add_backup.ObserverDataAdAction
import com.melbeto.file.recovery.ui.fragments.add_backup.ObserverDataMessageAction
import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpPhotoVideoFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListBackedUpAudioDocumentFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestoreAudioDocumentFragment
import com.melbeto.file.recovery.ui.fragments.setting.RatingSelectedAction
import com.melbeto.file.recovery.ui.fragments.setting.SettingFragment
import app.dialog.BackupSuccessDialog
import app.dialog.RateAppDialog
import utils.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentDataObserver : Observer<Any?> {
    /**
     * Set exactly once by whichever constructor runs; being a val, every constructor must assign
     * it before returning.
     */
    private val dataHandler: (Any?) -> Unit

    constructor(fragment: AddFileBackupFragment) {
        dataHandler = {
            val items = it as List<BackupModel>?
            if (items != null) {
                // A null list is ignored and leaves the adapter's current items untouched;
                // otherwise each item goes through copy() before the list reaches the adapter.
                fragment.itemFileBackupAdapter.updateItems(items.map { item -> item.copy() })
            }
        }
    }

    constructor(fragment: AddPhotoVideoBackupFragment) {
        dataHandler = {
            val isFinish = it as Boolean
            if (isFinish) {
                // true runs the message action and false runs the ad action, each launched on the
                // main dispatcher inside the fragment's lifecycleScope, so pending work is
                // cancelled once that lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    ObserverDataMessageAction(fragment)()
                }
            } else {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    ObserverDataAdAction(fragment)()
                }
            }
        }
    }

    constructor(fragment: BackedUpPhotoVideoFragment) {
        dataHandler = {
            val code = it as Int?
            AppLogger.debug("BackedUpPhotoVideoFragment observerData() called with: value = $code")
            when (code) {
                // Only code 1 causes a reaction; null and any other code are just logged.
                1 -> {
                    // The success dialog needs an Activity, so nothing is shown while the fragment
                    // is detached.
                    fragment.activity?.let { activity ->
                        BackupSuccessDialog(activity).show()
                    }
                }
            }
        }
    }

    constructor(fragment: ListBackedUpAudioDocumentFragment) {
        // Only stores the type on the fragment; no view is refreshed here.
        dataHandler = {
            fragment.backupType = it as TypeBackup
        }
    }

    constructor(fragment: ListRestoreAudioDocumentFragment) {
        dataHandler = {
            val items = it as List<BackupModel>
            fragment.restoreAudioDocAdapter.updateItems(items.map { item -> item.copy(isEdit = false) })
            if (items.isNotEmpty()) {
                // The empty placeholder image and text are hidden when there are items and shown
                // when the list is empty. For example, 0 items makes both visible and 3 items
                // hides both.
                fragment.binding.imgBackedUpAudioEmpty.visibility = View.GONE
                fragment.binding.txtBackedUpAudioEmpty.visibility = View.GONE
            } else {
                fragment.binding.imgBackedUpAudioEmpty.visibility = View.VISIBLE
                fragment.binding.txtBackedUpAudioEmpty.visibility = View.VISIBLE
            }
        }
    }

    constructor(fragment: SettingFragment) {
        dataHandler = {
            val position = it as Int?
            AppLogger.debugWithTag("SettingFragment", "observerData() called with: position = $position")
            when (position) {
                0 -> {
                    fragment.logEvent(LogEvents.FN_SETTING_SHARE_APP)
                    // The share runs only while the fragment has a context, since the package name
                    // comes from it.
                    fragment.context?.let { context ->
                        val activity: Activity? = fragment.activity
                        val message = fragment.getString(R.string.join_with_us)
                        val appPackageName = context.packageName
                        // The shared text is a link built from the package name, so it follows
                        // whatever package the app is installed under.
                        val shareBody: String = "https://play.google.com/store/apps/details?id=$appPackageName"
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, message)
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                        sendIntent.type = "text/plain"
                        // The send intent is wrapped in a chooser titled with text_share_via, so
                        // the user picks the target app.
                        activity!!.startActivity(
                            Intent.createChooser(
                                sendIntent,
                                activity.getString(R.string.text_share_via)
                            )
                        )
                    }
                }
                1 -> {
                    fragment.logEvent(LogEvents.FN_SETTING_RATE_APP)
                    fragment.activity?.let {
                        // The dialog's callback passes the chosen star count straight to
                        // RatingSelectedAction for this fragment.
                        val rateDialog = RateAppDialog(it) { stars -> RatingSelectedAction(fragment)(stars) }
                        rateDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Runs the handler fixed at construction time.
     */
    override fun onChanged(t: Any?) {
        dataHandler.invoke(t)
    }
}
