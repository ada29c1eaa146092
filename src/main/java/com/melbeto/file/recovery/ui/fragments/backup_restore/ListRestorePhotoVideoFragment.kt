/*
 * Lists backed-up photos or videos so the user can pick some and restore them. It shares the view
 * model with other screens through the host activity. initViews builds the list adapter, routes
 * its taps into the view model's selection state and binds the view model into the layout.
 * observerData attaches the existingBackups and isSorting LiveData to observer objects that are
 * handed this fragment. The restore button listener receives this fragment and a folder name
 * chosen by the selected type. Edit mode is switched on whenever the screen starts or resumes.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import androidx.fragment.app.activityViewModels
import app.click.PhotoBackupAdapter
import app.click.RestoreClickListener
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel
import app.databinding.ListBackedUpPhotoVideoBinding
import app.observers.LiveDataObserver
import app.utils.setSize as resize
import app.backup.observers.ListObserver

class ListRestorePhotoVideoFragment : BaseFragment<ListBackedUpPhotoVideoBinding>() {

    /**
     * Scoped to the host activity, so the selected type, selection and edit mode are shared with
     * other fragments of the same activity.
     */
    val viewModel: ListBackedUpViewModel by activityViewModels()
    /**
     * Set only in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var restorePhotoVideoAdapter: PhotoBackupAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_backed_up_photo_video
    }

    override fun initListeners() {
        // The folder name is fixed from selectedType when this runs, so a later type change doesn't
        // update it.
        val folderName =
            if (viewModel.selectedType.value == TypeBackup.IMAGE) "RestoredPhotos" else "RestoredVideos"
        // For example, IMAGE gives "RestoredPhotos", and any other type, null included, gives
        // "RestoredVideos".
        mBinding.restorePhotoVideoButton.setOnClickListener(
            RestoreClickListener(
                this,
                folderName
            )
        )
    }

    override fun initObservers() {
        mBinding.restorePhotoVideoButton.resize(328, 128)
        mBinding.imgBackedUpPhotoEmpty.resize(564, 334)
    }

    override fun observerData() {
        // Both observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are not stacked when the view is recreated.
        viewModel.existingBackups.observe(viewLifecycleOwner, LiveDataObserver(this))
        viewModel.isSorting.observe(
            viewLifecycleOwner, ListObserver(this)
        )
    }

    override fun onResume() {
        // Edit mode is set to true in both onStart and onResume, so it is on again after returning
        // from the background.
        viewModel.setEditMode(true)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.setEditMode(true)
    }

    //Adapter Initial And Set
    override fun initViews() {
        // Both callbacks do the same two toggles, so a checkbox tap and a row tap act alike;
        // tapping the same item twice undoes the selection.
        restorePhotoVideoAdapter = PhotoBackupAdapter(onSelectClick = {
            viewModel.toggleItemSelected(it)
            viewModel.toggleSelectedBackup(it)
        }, onItemClick = {
            viewModel.toggleItemSelected(it)
            viewModel.toggleSelectedBackup(it)
        })
        mBinding.apply {
            // The qualified this is needed because inside apply, viewModel means the binding's own
            // variable.
            viewModel = this@ListRestorePhotoVideoFragment.viewModel
            backedUpList.adapter = restorePhotoVideoAdapter
        }
    }

    // Work run by the observers and by the restore button listener
    fun observerMessage() {
        showMessage()
    }

    fun observerAdDialog() {
        hideLoading()
    }

    fun clickAdDialog() {
        hideLoading()
    }

    fun restoringMessage() {
        val message = getString(R.string.restoring)
        showMessage(message)
    }

    //Companion Object
    companion object {
        const val initialIndex = 0
    }
}
