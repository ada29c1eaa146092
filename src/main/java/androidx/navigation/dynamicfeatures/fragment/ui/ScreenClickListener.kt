/*
 * One listener class serves several screens. Each constructor pairs a tag in kind with the object
 * it needs in target, and onClick casts target back according to that tag. The pairing must stay
 * in step: a kind matched with the wrong target type would throw ClassCastException at click time.
 * Most branches log an event through the screen and then navigate, dismiss or page forward, so
 * each branch depends on its screen being attached when the click arrives.
 */
package androidx.navigation.dynamicfeatures.fragment.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import app.backup.ActionBackedUpPhotoToAddPhotoBackup
import app.databinding.OnBoardingBinding
import app.dialog.AddBackupDialog
import app.dialog.GrantPermissionDialog
import app.dialog.RemoveAdsDialog
import app.navigation.ActionAddBackupAudios as AddBackupAction
import app.observers.LiveDataObserver
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.ui.fragments.HomeFragment
import com.melbeto.file.recovery.ui.fragments.add_backup.AddFileBackupFragment
import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpPhotoVideoFragment

/** Click listeners of several screens in one class; [kind] selects which one runs. */
class ScreenClickListener : View.OnClickListener {
    /**
     * kind and target are vals set only by a constructor, so a listener never switches screens
     * after it is created.
     */
    val kind: Int
    val target: Any

    /**
     * `kind` is fixed by the constructor used; 7 falls into the else branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The lambda's result is ignored; Function0<*> accepts any return type.
                val onClick = target as Function0<*>
                onClick()
                return
            }
            1 -> {
                // dialog.activity is cast to MainActivity without a check, so this branch needs a
                // dialog hosted by MainActivity. The event is logged before navigating.
                val dialog = target as AddBackupDialog
                (dialog.activity as MainActivity).logEvent(LogEvents.FN_ADD_BACKUP_DOC)
                // AddBackupAction is the imported alias of ActionAddBackupAudios, given the
                // documents title here.
                dialog.navigate(AddBackupAction(R.string.documents))
                return
            }
            2 -> {
                val dialog = target as GrantPermissionDialog
                // The confirm action runs before the dialog is dismissed.
                dialog.onDenyCallback()
                dialog.dismiss()
                return
            }
            3 -> {
                // Same unchecked MainActivity cast as kind 1; this branch only logs and closes.
                val dialog = target as RemoveAdsDialog
                (dialog.activity as MainActivity).logEvent(LogEvents.FN_EXIT_BUY_IAP)
                dialog.dismiss()
                return
            }
            4 -> {
                val binding = target as OnBoardingBinding
                val pager = binding.viewPager
                // Advances one page from the current one; this code does no bounds check.
                pager.currentItem = pager.currentItem + 1
                return
            }
            5 -> {
                // Typing it as BaseFragment<*> gives access to logEvent and
                // getNavControllerOrNull.
                val fragment: BaseFragment<*> = target as HomeFragment
                fragment.logEvent(LogEvents.FN_HOME_SETTING)
                // With no controller found, only the event is logged.
                val controller = fragment.getNavControllerOrNull()
                // Navigates by action id with no arguments, options or extras.
                controller?.navigate(R.id.action_homeFragment_to_settingFragment, null, null, null)
                return
            }
            6 -> {
                val fragment = target as AddFileBackupFragment
                fragment.logEvent(LogEvents.FN_BACKUP)
                val model = fragment.viewModel
                // The backup starts before backupState is observed. LiveData delivers its current
                // value to a newly active observer, so a state set during backupFile is not
                // missed.
                model.backupFile()
                // Observing with `viewLifecycleOwner` ties the observer to the fragment's view
                // lifecycle.
                model.backupState.observe(fragment.viewLifecycleOwner, LiveDataObserver(fragment))
                return
            }
            else -> {
                val fragment = target as BackedUpPhotoVideoFragment
                // activity is null when the fragment is detached; the is-check then fails and only
                // the navigation runs.
                val activity = fragment.activity
                // The activity hook is skipped outside `MainActivity`, but navigation below always
                // happens.
                if (activity is MainActivity) {
                    activity.checkStoragePermission()
                }
                // Any type other than `IMAGE` uses the videos label.
                if (fragment.navArgs.typeBackup == TypeBackup.IMAGE) {
                    // Both branches use the same action class and differ only in the title
                    // resource.
                    fragment.findNavController().navigate(ActionBackedUpPhotoToAddPhotoBackup(R.string.photos))
                } else {
                    fragment.findNavController().navigate(ActionBackedUpPhotoToAddPhotoBackup(R.string.videos))
                }
                return
            }
        }
    }

    /**
     * Kind numbers follow the when branches above, not the order of these constructors; Kotlin
     * picks the overload by the argument's static type.
     */
    constructor(fragment: HomeFragment) {
        kind = 5
        target = fragment
    }

    constructor(fragment: AddFileBackupFragment) {
        kind = 6
        target = fragment
    }

    constructor(fragment: BackedUpPhotoVideoFragment) {
        kind = 7
        target = fragment
    }

    constructor(binding: OnBoardingBinding) {
        kind = 4
        target = binding
    }

    constructor(dialog: AddBackupDialog) {
        kind = 1
        target = dialog
    }

    constructor(dialog: GrantPermissionDialog) {
        kind = 2
        target = dialog
    }

    constructor(dialog: RemoveAdsDialog) {
        kind = 3
        target = dialog
    }

    /**
     * Kind 0 wraps any no-argument function, so a plain lambda can use the same listener.
     */
    constructor(onClick: Function0<*>) {
        kind = 0
        target = onClick
    }
}
