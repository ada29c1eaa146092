/*
 * Shows the restore and backed-up lists for one backup type, either audio or document, in a
 * two-page pager with tabs. The type comes from the navigation arguments and is pushed into an
 * activity-scoped view model that the observers also read. initViews builds the pager and a scroll
 * callback that tracks the visible page fragment. The header icon handlers use that fragment to
 * delete items or leave edit mode. Edit mode is switched on at each start and resume, and the
 * banner is destroyed at each pause.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import ads.AdvertisementCache
import app.backup.AudioDocumentBackupCallback
import app.backup.BackedUpFileFragmentArgs
import app.backup.BackedUpFileSortListener
import app.backup.BackupDataObserver
import app.backup.BackupListObserver
import app.backup.BackupTabBinder
import app.backup.observers.ListObserver
import app.click.BackupPagerAdapter
import app.databinding.BackedUpFileBinding
import app.dialog.ConfirmDeleteDialog
import app.dialog.DialogClickListener
import model.TrashItemModel
import app.observers.LiveDataObserver
import app.utils.setSize
import app.utils.setSize as setSizeRatio
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel
import com.google.android.material.tabs.TabLayoutMediator

class BackedUpFileFragment:
    BaseFragment<BackedUpFileBinding>(),
    TrashItemModel {

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
     * first one watches a flag that the next fragment on the back stack leaves in this entry's
     * saved state.
     */
    override fun observerData() {
        findNavController()?.currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("key_back_to_the_previous_fragment")
            ?.observe(viewLifecycleOwner, LiveDataObserver(this@BackedUpFileFragment))
        viewModel.apply {
            checkedBackupsLive.observe(viewLifecycleOwner, ListObserver(this@BackedUpFileFragment))
            filteredBackups.observe(viewLifecycleOwner, BackupListObserver.INSTANCE)
            selectedType.observe(viewLifecycleOwner, BackupDataObserver.INSTANCE)
        }
    }

    override fun initListeners() {
        binding.btnAddBackupFile.setOnClickListener(
            DialogClickListener(this@BackedUpFileFragment)
        )
    }

    /**
     * This only sizes the add button and the header icons. The second icon takes two values while
     * the others take one.
     */
    override fun initObservers() {
        binding.run {
            btnAddBackupFile.run {
                setSize(160)
            }

            titleSort.run {
                secondIcon.setSizeRatio(
                    80,
                    70
                )

                firstIcon.setSize(64)
                thirdIcon.setSize(64)
                fourthIcon.setSize(64)
            }
        }
    }

    /**
     * This is set only inside onPageScrolled, so it stays null until the pager first reports a
     * scroll. The icon handlers use safe casts, so they do nothing unless this is the backed-up
     * list page.
     */
    var currentFragment: Fragment? = null

    val args by navArgs<BackedUpFileFragmentArgs>()

    /**
     * Scoped to the activity, so the selected type and edit mode are shared with other fragments
     * in the same activity.
     */
    private val viewModel by activityViewModels<ListBackedUpViewModel>()

    /**
     * This key is fixed per instance, so loadBanner and destroyBannerAd refer to the same banner.
     */
    private val randomKeyAd = AdvertisementCache.randomKey()

    override fun getLayoutId(): Int = R.layout.fragment_backed_up_file

    override fun onDestroy() {
        // The pages live in the activity's fragment manager; recycling them removes them too.
        binding.viewPager.adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        // Edit mode is re-enabled here and in onStart, so it is back on after any return to this
        // screen.
        this.viewModel.setEditMode(true)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        this.viewModel.setEditMode(true)
    }

    override fun onPause() {
        super.onPause()
        destroyBannerAd(randomKeyAd)
    }
    /**
     * After the user confirms, the header is refreshed even when the current page is not the
     * backed-up list and no interstitial is shown.
     */
    override fun onThirdIconClick() {
        logEvent(LogEvents.FN_DELETE_FILE_BACKED_UP)
        activity?.let { act ->
            ConfirmDeleteDialog(act) {
                val fragment = (currentFragment as? ListBackedUpAudioDocumentFragment)
                fragment?.showInterstitialAd(
                    1,
                    AudioDocumentBackupCallback(fragment)
                )
                refreshHeaderIcons()
            }.show()
        }
    }

    override fun onFourthIconClick() {
        (currentFragment as? ListBackedUpAudioDocumentFragment)?.viewModel?.setEditMode(false)
        refreshHeaderIcons()
    }

    override fun onSecondIconClick() {
        navigateBack(R.id.homeFragment)
    }

    override fun onFirstIconClick() {
        val popupMenu = PopupMenu(activity, binding.titleSort.firstIcon)
        popupMenu.menuInflater.inflate(R.menu.item_list_sort, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(
            BackedUpFileSortListener(this@BackedUpFileFragment)
        )
        popupMenu.show()
    }

    override fun initViews() {
        binding.run {
            setFragment(this@BackedUpFileFragment)
            setViewModel(this@BackedUpFileFragment.viewModel)
            // AUDIO selects the audio strings; any other value falls through to the document
            // strings.
            val type = args.typeBackup
            this@BackedUpFileFragment.viewModel.selectedType.value = type
            val titleId =
                when (type) {
                    TypeBackup.AUDIO -> R.string.audio_backup
                    else -> R.string.document_backup
                }
            titleSort.setSortOrder(titleId)
            val titles =
                when (type) {
                    // The list order fixes the page positions: restore is page 0 and backup is
                    // page 1.
                    TypeBackup.AUDIO -> listOf(R.string.audios_restore, R.string.audios_backup)
                    else -> listOf(
                        R.string.documents_restore,
                        R.string.documents_backup
                    )
                }
            // The adapter is null when the fragment has no activity.
            val adapter = activity?.let { BackupPagerAdapter(titles, false, it) }
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // ViewPager2 tags its page fragments as "f" + position
                    activity?.let {
                        // This runs on every scroll frame. It uses currentItem rather than
                        // position, so during a drag it still names the page the pager considers
                        // current.
                        currentFragment = it.supportFragmentManager
                            .findFragmentByTag("f${viewPager.currentItem}")
                    }
                    // For example, settling on page 1 (backup) shows the add button and resyncs
                    // the header from edit mode.
                    if (currentFragment is ListBackedUpAudioDocumentFragment) {
                        btnAddBackupFile.isVisible = true
                        refreshHeaderIcons()
                    }
                    // These icons are not made visible again here; returning to the backed-up page
                    // only resets the header's visible flag through refreshHeaderIcons.
                    if (currentFragment is ListRestoreAudioDocumentFragment) {
                        btnAddBackupFile.isVisible = false
                        titleSort.run {
                            firstIcon.isVisible = false
                            thirdIcon.isVisible = false
                            fourthIcon.isVisible = false
                        }
                    }
                }
            })
            // attach() needs the pager adapter to be set already, which is why it comes after the
            // adapter assignment above.
            TabLayoutMediator(tabLayout, viewPager, BackupTabBinder(this@BackedUpFileFragment,titles)).attach()
            loadBanner(container, randomKeyAd)
        }
    }

    private fun refreshHeaderIcons() {
        // The header's visible flag follows the view model's edit mode.
        binding.titleSort.setVisibleFlag(viewModel.editMode)
    }

    companion object {
        const val INITIAL_TAB = 0
    }


}
