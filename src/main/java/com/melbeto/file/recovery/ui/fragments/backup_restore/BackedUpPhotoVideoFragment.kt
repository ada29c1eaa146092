/*
 * Hosts a two-page pager of restore and backup lists for photos or videos, picked by the
 * typeBackup navigation argument, with a sort header and a banner ad. initViews writes that type
 * into the activity-scoped ListBackedUpViewModel, builds the pager and, on each scroll callback,
 * looks up the current page by its tag so the add button and header icons match that page. Header
 * icon clicks arrive through the TrashItemModel overrides and act on currentFragment or the shared
 * view model. onStart and onResume both turn edit mode on, and the header's visibility follows
 * viewModel.editMode through refreshHeaderIcons.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import app.utils.setSize as setScaledSize
import app.utils.setSize
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.dynamicfeatures.fragment.ui.ScreenClickListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.backup.BackupTabBinder
import app.click.BackupPagerAdapter
import ads.AdvertisementCache
import app.databinding.BackedUpPhotoVideoBinding
import app.dialog.ConfirmDeleteDialog
import model.TrashItemModel
import app.backup.observers.FragmentDataObserver
import app.backup.observers.FragmentObserver
import app.backup.BackedUpPhotoVideoFragmentArgs
import app.backup.BackedUpPhotoVideoSortListener
import app.backup.PhotoBackupDataObserver
import app.backup.PhotoBackupListObserver
import app.backup.PhotoVideoBackupCallback

class BackedUpPhotoVideoFragment : BaseFragment<BackedUpPhotoVideoBinding>(), TrashItemModel {

    /**
     * Its typeBackup decides the selected type, the header text and the tab titles: IMAGE picks
     * the photo strings, and any other type picks the video strings.
     */
    val navArgs: BackedUpPhotoVideoFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so editMode and selectedType set here are the same values other
     * fragments of that activity read.
     */
    val viewModel: ListBackedUpViewModel by activityViewModels()

    /**
     * Written only in onPageScrolled from the fragment manager lookup, so it stays null until the
     * first scroll callback and may hold a restore page; callers check its type before use.
     */
    var currentFragment: Fragment? = null
    /**
     * Created once per fragment instance and used both to load the banner and to destroy it in onPause(),
     * so both share one key.
     */
    val randomKeyAd: String = AdvertisementCache.randomKey()

    /**
     * All observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
     * are attached again when the view is recreated.
     */
    override fun observerData() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("key_back_to_the_previous_fragment")
            ?.observe(
                viewLifecycleOwner,
                FragmentDataObserver(this)
            )
        viewModel.checkedBackupsLive.observe(
            viewLifecycleOwner,
            FragmentObserver(this)
        )
        viewModel.filteredBackups.observe(viewLifecycleOwner, PhotoBackupListObserver.INSTANCE)

        viewModel.selectedType.observe(viewLifecycleOwner, PhotoBackupDataObserver.INSTANCE)
    }

    override fun initListeners() {
        binding.addButton.setOnClickListener(ScreenClickListener(this))
    }

    override fun initObservers() {
        binding.apply {
            // Button
            addButton.apply {
                // setScaledSize is the same app.utils.setSize imported under an alias; it is
                // called with one value here, while the second icon gets two values.
                setScaledSize(160)
            }

            // Sort header
            titleSort.apply {
                this.secondIcon.apply {
                    setSize(80, 70)
                }
                this.firstIcon.apply {
                    setScaledSize(64)
                }
                this.thirdIcon.apply {
                    setScaledSize(64)
                }
                this.fourthIcon.apply {
                    setScaledSize(64)
                }
            }
        }
    }

    fun refreshHeaderIcons() {
        // The header state is taken from viewModel.editMode each time, so call this after anything
        // that changes edit mode.
        binding.titleSort.setVisibleFlag(viewModel.editMode)
    }

    override fun onPause() {
        super.onPause()
        destroyBannerAd(randomKeyAd)
    }

    override fun onDestroy() {
        // The pages live in the activity's fragment manager; recycling them removes them too.
        binding.viewPager.adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        // Edit mode is set before super here, while onStart sets it after super.
        viewModel.setEditMode(true)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.setEditMode(true)
    }

    /**
     * Logs the event, then asks for confirmation; nothing is deleted if the activity is gone,
     * because no dialog is shown.
     */
    override fun onThirdIconClick() {
        logEvent(LogEvents.FN_DELETE_FILE_BACKED_UP)
        activity?.let {
            ConfirmDeleteDialog(it) {
                // The interstitial (code 1) only runs when the backup page is current.
                // refreshHeaderIcons runs after every confirm either way.
                currentFragment?.let { currentFragment ->
                    if (currentFragment is ListBackedUpPhotoVideoFragment) {
                        currentFragment.showInterstitialAd(
                            1,
                            PhotoVideoBackupCallback(currentFragment)
                        )
                    }
                }
                refreshHeaderIcons()
            }.show()
        }
    }

    override fun onFourthIconClick() {
        (currentFragment as ListBackedUpPhotoVideoFragment).viewModel.setEditMode(false)
        refreshHeaderIcons()
    }

    override fun onSecondIconClick() {
        // Returns to homeFragment rather than to the previous screen.
        navigateBack(R.id.homeFragment)
    }

    override fun onFirstIconClick() {
        // The popup is anchored to the sort icon, and its menu clicks are handled by
        // BackedUpPhotoVideoSortListener, which is given this fragment.
        val popup = PopupMenu(activity, binding.titleSort.firstIcon)
        popup.menuInflater.inflate(R.menu.item_list_sort, popup.menu)
        popup.setOnMenuItemClickListener(
            BackedUpPhotoVideoSortListener(this)
        )
        popup.show()
    }

    override fun initViews() {
        binding.apply {

            setFragment(this@BackedUpPhotoVideoFragment)

            // Setting the type triggers every selectedType observer, including
            // PhotoBackupDataObserver registered in observerData.
            viewModel.selectedType.value = navArgs.typeBackup

            titleSort.apply {
                this.setSortOrder(
                    when (navArgs.typeBackup) {
                        TypeBackup.IMAGE -> R.string.photo_backup
                        else -> R.string.video_backup
                    }
                )
            }

            // Index 0 is the restore page and index 1 the backup page; the same list feeds both
            // the adapter and the tab binder, so tab labels line up with pages.
            val titles = when (navArgs.typeBackup) {
                TypeBackup.IMAGE -> listOf(
                    R.string.photos_restore, R.string.photos_backup
                )

                else -> listOf(
                    R.string.videos_restore, R.string.videos_backup
                )
            }

            // If the fragment is not attached, this is null and the pager gets no adapter.
            val adapter = activity?.let {
                BackupPagerAdapter(
                    listTitle = titles,
                    restoreMode = true,
                    activity = it,
                )

            }

            viewPager.apply {
                this.adapter = adapter
                // onPageScrolled also fires during drags, so the lookup uses currentItem rather
                // than the position argument; for example, while dragging away from page 0 the tag
                // stays "f0" until the page settles.
                this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // Pages are looked up by the "f" + position tag
                        activity?.supportFragmentManager
                            ?.let { fm ->
                                currentFragment = fm.findFragmentByTag("f" + currentItem)
                            }
                        // A backup list page shows the add button and redraws the header from edit
                        // mode.
                        currentFragment.let { fragment ->
                            if (fragment != null && fragment is ListBackedUpPhotoVideoFragment) {
                                addButton.isVisible = true
                                refreshHeaderIcons()
                            }
                        }
                        // A restore page hides the add button and the first, third and fourth
                        // icons, leaving only the back icon.
                        currentFragment.let { fragment ->
                            if (fragment != null && fragment is ListRestorePhotoVideoFragment) {
                                addButton.isVisible = false
                                titleSort.apply {
                                    this.firstIcon.isVisible = false
                                    this.thirdIcon.isVisible = false
                                    this.fourthIcon.isVisible = false
                                }
                            }
                        }
                    }
                })

            }.run {
                // apply returns the ViewPager2, so run's receiver is the pager; the mediator is
                // attached only after the adapter is set.
                TabLayoutMediator(tabLayout, viewPager, BackupTabBinder(this@BackedUpPhotoVideoFragment, titles)).attach()
            }

            // Uses the same randomKeyAd that onPause passes to destroyBannerAd.
            loadBanner(container, randomKeyAd)
        }
    }

    override fun getLayoutId() = R.layout.fragment_backed_up_photo_video

    companion object {
        @JvmField
        val initialTab = 0
    }
}
