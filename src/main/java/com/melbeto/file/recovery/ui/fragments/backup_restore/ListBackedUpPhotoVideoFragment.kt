/*
 * Shows the backed-up photos or videos held by the activity-scoped ListBackedUpViewModel, so it
 * shares backup lists and edit state with other fragments of the same activity. initViews builds
 * the adapter, whose click and selection callbacks lead back into this fragment. observerData
 * hands the view model's filtered list, sorting flag and selected type to separate observer
 * objects. A click either opens the item behind an interstitial ad or toggles its checked state,
 * depending on the view model's edit mode.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import app.click.PhotoBackupAdapter
import androidx.fragment.app.activityViewModels
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel
import app.databinding.ListBackedUpPhotoVideoBinding as BackedUpPhotoVideoBinding
import app.utils.setSize as setupResponsiveSize
import app.backup.observers.FragmentObserver
import app.backup.observers.ListObserver
import app.observers.LiveDataObserver

class ListBackedUpPhotoVideoFragment : BaseFragment<BackedUpPhotoVideoBinding>() {
    /**
     * Created in initViews, so it must not be read before the view is set up.
     */
    lateinit var backedUpPhotoVideoAdapter: PhotoBackupAdapter
    /**
     * Defaults to IMAGE; handleItemClick reads it to choose between the image click listener and
     * the file opener.
     */
    var backupType = TypeBackup.IMAGE

    override fun getLayoutId(): Int = R.layout.fragment_list_backed_up_photo_video

    val viewModel: ListBackedUpViewModel by activityViewModels()

    override fun initListeners() {

    }
    override fun initViews()  {

        backedUpPhotoVideoAdapter = PhotoBackupAdapter(::handleItemClick, ::handleItemSelected)

        mBinding.backedUpList.adapter = backedUpPhotoVideoAdapter

        mBinding.txtBackedUpPhotoEmpty.text = getString(R.string.no_file_backed_up)
    }

    override fun initObservers() {
        mBinding.imgBackedUpPhotoEmpty.setupResponsiveSize(564, 334)
    }

    override fun observerData() {
        with(viewModel) {
            // Each observer is tied to viewLifecycleOwner, so updates stop once the view is
            // destroyed and never reach a stale binding.
            filteredBackups.observe(viewLifecycleOwner, FragmentObserver(this@ListBackedUpPhotoVideoFragment))
            isSorting.observe(viewLifecycleOwner, LiveDataObserver(this@ListBackedUpPhotoVideoFragment))
            selectedType.observe(viewLifecycleOwner, ListObserver(this@ListBackedUpPhotoVideoFragment))
        }
    }

    /**
     * Edit mode is forced on at every resume and start, so coming back to this screen resets it
     * and clicks again take the open path.
     */
    override fun onResume() {
        viewModel.setEditMode(true)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.setEditMode(true)
    }

    private fun handleItemClick(position: Int) {
        // With edit mode on, a click opens the item; with it off, a click only toggles the check,
        // the same as a selection.
        if (viewModel.editMode) {
            if (backupType == TypeBackup.IMAGE) {
                showInterstitialAd(2, PhotoVideoItemClickListener(this, position))
            } else {
                // context is null once the fragment is detached, and then nothing is shown or
                // opened.
                context?.let { showInterstitialAd(2, PhotoVideoFileOpener(this, it, position)) }
            }
        } else {
            viewModel.toggleCheckedBackup(position)
        }
    }

    /**
     * Selection always toggles the check, whatever the edit mode is.
     */
    private fun handleItemSelected(position: Int) {
        viewModel.toggleCheckedBackup(position)
    }

    companion object {
        const val defaultPosition = 0
    }
}
