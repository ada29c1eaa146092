/*
 * Shows a grid of files for the backup screen picked by navArgs.titleId and asks for more as the
 * user scrolls down. Taps in the adapter go to the view model. The view model's item and status
 * LiveData come back through observer objects that hold this fragment. initViews asks MainActivity
 * to check storage permission, binds the views and requests the first batch. From onStart to
 * onStop the fragment is registered on EventBus, so a permission-granted event starts another
 * load.
 */
package com.melbeto.file.recovery.ui.fragments.add_backup

import androidx.fragment.app.viewModels
import androidx.navigation.dynamicfeatures.fragment.ui.ScreenClickListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.observers.AddFileBackupFragmentArgs
import app.backup.observers.FragmentDataObserver
import app.backup.observers.FragmentObserver
import app.click.FileBackupAdapter
import app.databinding.AddFileBackupBinding
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.MessageEvent
import com.melbeto.file.recovery.ui.activities.MainActivity
import com.melbeto.file.recovery.viewmodel.add_backup.AddFileBackupViewModel
import utils.AppLogger
import ads.AdvertisementCache
import util.ViewSizer
import model.BannerModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddFileBackupFragment : BaseFragment<AddFileBackupBinding>() , BannerModel  {
    lateinit var itemFileBackupAdapter: FileBackupAdapter


    private val navArgs: AddFileBackupFragmentArgs by navArgs()

    val viewModel: AddFileBackupViewModel by viewModels()

    /**
     * Picked once per fragment instance, so the banner is loaded and destroyed under one key.
     */
    private val randomKeyAd = AdvertisementCache.randomKey()

    override fun initViews() {
        // Copying the property into a local val lets the `is MainActivity` check smart-cast it.
        val activity = activity
        if (activity != null) {
            if (activity is MainActivity) {
                activity.checkStoragePermission()
            }
        }
        // Both adapter callbacks do the same thing: select the item, then check it, in that order.
        itemFileBackupAdapter = FileBackupAdapter(
            {
                viewModel.onItemSelected(it)
                viewModel.onItemChecked(it)
            },
            {
                viewModel.onItemSelected(it)
                viewModel.onItemChecked(it)
            })
        binding.setFragment(this@AddFileBackupFragment)
        binding.setViewModel(viewModel)
        binding.itemTitle.setCount(navArgs.titleId)
        binding.fileList.adapter = itemFileBackupAdapter
        // The banner is loaded under randomKeyAd, the same key onResume passes to destroyBannerAd.
        loadBanner(binding.adsLayout, randomKeyAd)
        viewModel.loadFiles(navArgs.titleId)
    }

    override fun observerData() {

        // Both observers are given the fragment itself, so they can act on it.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, FragmentDataObserver(this))
        viewModel.statusLiveData.observe(viewLifecycleOwner, FragmentObserver(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_file_backup
    }

    override fun initListeners() {
        binding.addFileButton.setOnClickListener(ScreenClickListener(this@AddFileBackupFragment))
        binding.fileList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Called when the scroll state changes.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The user has started dragging the list; nothing is done here.
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Called when the scroll position changes.
                if (dy > 0) { // Scrolling down
                    // The cast throws ClassCastException unless fileList's layout manager is a
                    // GridLayoutManager.
                    val layoutManager = binding.fileList.layoutManager as GridLayoutManager
                    visibleItemCount = layoutManager.childCount
                    itemCount = layoutManager.itemCount
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    AppLogger.log("AddFileBackupFragment", "onScrolled ${visibleItemCount + firstVisiblePosition}  ||  $itemCount  || ${viewModel.isLoading}")
                    // Example: 6 visible children starting at position 14 with 20 items gives 6 +
                    // 14 = 20 >= 20, so the next batch is requested. The request is skipped while
                    // viewModel.isLoading is true.
                    if (visibleItemCount + firstVisiblePosition >= itemCount && !viewModel.isLoading) {
                        // The end of the list is reached: load the next files
                        viewModel.loadFiles(navArgs.titleId)
                    }
                }
            }
        })
    }

    override fun initObservers() {
        binding.apply {

            ViewSizer.setSize(itemTitle.icon, 80, 70)


            ViewSizer.setSize(backupIcon, 564, 334)
            ViewSizer.setSize(addFileButton, 328, 128)
        }
    }

    override fun onIconClick() {
       navigateBack()
    }

    /**
     * Set on each downward scroll and read only by the end-of-list check and the log line.
     */
    var visibleItemCount = 0
    var itemCount = 0
    var firstVisiblePosition = 0
    companion object {
        const val defaultIndex = 0
    }

    override fun onResume() {
        super.onResume()
        destroyBannerAd(randomKeyAd)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this@AddFileBackupFragment)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here balances the register call in onStart, so no events arrive after the
        // fragment stops.
        EventBus.getDefault().unregister(this@AddFileBackupFragment)
    }

    /**
     * Runs on the main thread. Any messageCode other than PERMISSION_GRANTED is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageCode == MessageEvent.PERMISSION_GRANTED) {
            viewModel.loadFiles(navArgs.titleId)
        }
    }
}
