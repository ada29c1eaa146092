/*
 * Shows a grid of media items for the `titleId` passed in, from which the user picks items to back
 * up, above a horizontal strip of the items already picked and a banner ad. `initViews` asks
 * `MainActivity` for storage permission, builds both adapters, binds the view model, loads the
 * banner and requests the first page through `loadMedia`. More pages are requested while scrolling
 * down, until the view model reports `endReached`. A `PERMISSION_GRANTED` event on EventBus also
 * triggers a reload. Selection state lives in the view model's `backupFiles` and `selectedFiles`
 * lists, which the strip's click handler edits in place and then reassigns.
 */
package com.melbeto.file.recovery.ui.fragments.add_backup

import app.click.PhotoBackupAdapter
import app.click.SelectedBackupAdapter
import app.backup.observers.AddPhotoVideoBackupFragmentArgs
import app.backup.observers.ListObserver
import app.backup.observers.FragmentDataObserver
import app.backup.observers.SelectedListObserver
import ads.AdvertisementCache
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.BannerModel
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.MessageEvent
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.viewmodel.add_backup.AddPhotoVideoBackupViewModel
import app.databinding.FragmentAddPhotoVideoBackupBinding
import utils.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.utils.setSize as resize

class AddPhotoVideoBackupFragment : BaseFragment<FragmentAddPhotoVideoBackupBinding>(),
    BannerModel {

    lateinit var adapterBackupFile: PhotoBackupAdapter
    lateinit var adapterSelected: SelectedBackupAdapter

    val navArgs: AddPhotoVideoBackupFragmentArgs by navArgs()
    val viewModel: AddPhotoVideoBackupViewModel by viewModels()
    /**
     * Drawn once per fragment instance, so the banner is loaded and destroyed under the same ad
     * key.
     */
    val randomKeyAd = AdvertisementCache.randomKey()
    /**
     * Scroll snapshot written only by `onScrolled` on downward scrolls and read there to decide
     * whether the last row is on screen.
     */
    var firstVisiblePosition = 0
    var totalItemCount = 0
    var visibleItemCount = 0

    override fun observerData() {
        viewModel.mediaItemsLiveData.observe(viewLifecycleOwner, ListObserver(this))
        viewModel.loading.observe(viewLifecycleOwner, FragmentDataObserver(this))

        viewModel.selectedItemsLiveData.observe(
            viewLifecycleOwner,
            SelectedListObserver(this, viewModel)
        )
    }

    override fun onResume() {
        super.onResume()
        destroyBannerAd(randomKeyAd)
    }

    /**
     * Registering here and unregistering in `onStop` keeps the two calls paired, so
     * `onMessageEvent` only receives events while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onIconClick() {
        navigateBack()
    }

    /**
     * Delivered on the main thread; reloads the media once storage permission is granted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageCode == MessageEvent.PERMISSION_GRANTED) {
            viewModel.loadMedia(navArgs.titleId)
        }
    }

    override fun getLayoutId() = R.layout.fragment_add_photo_video_backup
    override fun initViews() {

        activity?.apply {
            if(this is MainActivity){
                this.checkStoragePermission()
            }
        }

        // A click and the second callback do the same thing: `selectItem` followed by
        // `addToSelection` for the tapped position.
        adapterBackupFile = PhotoBackupAdapter(
            { pos -> viewModel.selectItem(pos); viewModel.addToSelection(pos) },
            { pos -> viewModel.selectItem(pos); viewModel.addToSelection(pos) })

        adapterSelected = SelectedBackupAdapter { pos ->
            // Unselect the matching item in the full list, then drop it from the selected list
            val selectedItem = viewModel.selectedFiles.value?.get(pos)!!
            // Items are matched by `originPath`; a null or -1 result leaves `backupFiles`
            // untouched.
            val itemPosition = viewModel.backupFiles.value?.indexOfFirst { selectedItem.originPath == it.originPath }
            if (itemPosition != null && itemPosition != -1) {
                AppLogger.log("updateAfterUnselectItem() called itemPosition = $itemPosition")
                viewModel.backupFiles.value?.get(itemPosition)?.isSelect = false
                // Editing an item in place does not notify observers, so the same list is assigned
                // back to push the change out.
                viewModel.backupFiles.value = viewModel.backupFiles.value
            }
            // `pos` is used for the lookup above before it is removed here, so these steps must
            // keep this order.
            viewModel.selectedFiles.value?.removeAt(pos)
            viewModel.selectedFiles.value = viewModel.selectedFiles.value
        }
        binding.listener = this
        binding.viewModel = viewModel
        binding.itemPhotoVideoTitle.setCount(navArgs.titleId)
        binding.backupRecyclerView.adapter = adapterBackupFile
        binding.addBackupPhotoListSelected.listView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.addBackupPhotoListSelected.listView.adapter = adapterSelected

        // Uses the same `randomKeyAd` that `onResume` passes to `destroyBannerAd`.
        loadBanner(binding.adsAddPhotoBackup, randomKeyAd)

        viewModel.loadMedia(navArgs.titleId)
    }

    override fun initListeners() {
        binding.backupRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls (positive `dy`) are checked for reaching the end.
                if (dy > 0) {
                    // Throws if the list has no layout manager or it is not a `GridLayoutManager`.
                    val layoutManager = (binding.backupRecyclerView.layoutManager!! as GridLayoutManager)
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    totalItemCount = layoutManager.itemCount
                    visibleItemCount = layoutManager.childCount
                    AppLogger.e("AddPhotoVideoBackupFragment", "onScrolled ${firstVisiblePosition + visibleItemCount}  ||  ${totalItemCount}  || ${viewModel.endReached}")

                    // For example, a first visible position of 20 plus 12 visible children gives
                    // 32, which is at least a total of 32, so the next page is requested.
                    if ((firstVisiblePosition + visibleItemCount) >= totalItemCount) {
                        if(! viewModel.endReached){
                            viewModel.loadMedia(navArgs.titleId)
                        }

                    }
                }
            }
        })
    }

    override fun initObservers() {
        binding.apply {
            // Each view is given a fixed width and height pair through `setSize`.
            itemPhotoVideoTitle.icon.resize(80, 70)
            addBackupPhotoEmptyIcon.resize(564, 334)

            addBackupPhotoListSelected.actionButton.resize(248,104)
        }
    }

}
