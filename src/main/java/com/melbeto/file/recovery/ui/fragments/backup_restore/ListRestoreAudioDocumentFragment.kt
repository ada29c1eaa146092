/*
 * Lists existing audio or document backups from the activity-scoped ListBackedUpViewModel and lets
 * the user pick some and restore them into a folder chosen by backup type. The binding gets the
 * view model directly for its layout expressions. observerData passes the backup list and sorting
 * flag to observer objects that hold this fragment. Clicks and selections in the adapter both mark
 * items in the view model, and the restore button hands the work to RestoreAudioClickListener.
 * clickAdDialog and restoringMessage are public, so objects holding this fragment can hide the
 * loading state or show the restoring message.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import app.click.FileBackupAdapter
import androidx.fragment.app.activityViewModels
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel
import app.databinding.BackedUpAudioBinding
import app.backup.observers.FragmentDataObserver
import app.backup.observers.FragmentObserver
import app.click.RestoreAudioClickListener
import app.utils.setSize as setupResponsiveSize

class ListRestoreAudioDocumentFragment : BaseFragment<BackedUpAudioBinding>() {
    val viewModel: ListBackedUpViewModel by activityViewModels()
    lateinit var restoreAudioDocAdapter: FileBackupAdapter

    override fun getLayoutId(): Int = R.layout.fragment_list_backed_up_audio_document

    override fun observerData() {
        viewModel.existingBackups.observe(viewLifecycleOwner, FragmentDataObserver(this))
        viewModel.isSorting.observe(viewLifecycleOwner, FragmentObserver(this))
    }

    override fun initListeners() {
        // Read once, when the listeners are set. AUDIO gives RestoredAudios, and any other value,
        // null included, gives RestoredDocuments. A later type change does not update the button.
        val folderName = if (viewModel.selectedType.value == TypeBackup.AUDIO) "RestoredAudios" else "RestoredDocuments"
        mBinding.restoreFileButton.setOnClickListener(RestoreAudioClickListener(this, folderName))
    }

    override fun initViews() {
        restoreAudioDocAdapter = FileBackupAdapter(::handleItemClick, ::handleItemSelected)
        // Gives the layout's binding expressions direct access to the view model's state.
        mBinding.viewModel = viewModel
        mBinding.backedUpList.adapter = restoreAudioDocAdapter
    }

    override fun initObservers() {
        mBinding.run {
            restoreFileButton.setupResponsiveSize(328, 128)
            imgBackedUpAudioEmpty.setupResponsiveSize(564, 334)
        }
    }

    override fun onResume() {
        viewModel.setEditMode(true)
        super.onResume()
    }

    /**
     * Edit mode is forced on at each start and resume, so any change made while the screen was
     * away is undone.
     */
    override fun onStart() {
        super.onStart()
        viewModel.setEditMode(true)
    }

    /**
     * Click and selection act the same way. Both the item's selected flag and its selected-backup
     * entry are toggled for that position, so the two always change together.
     */
    private fun handleItemClick(position: Int) {
        viewModel.toggleItemSelected(position)
        viewModel.toggleSelectedBackup(position)
    }

    private fun handleItemSelected(position: Int) {
        viewModel.toggleItemSelected(position)
        viewModel.toggleSelectedBackup(position)
    }

    fun clickAdDialog() {
        hideLoading()
    }

    fun restoringMessage() {
        showMessage(getString(R.string.restoring))
    }

    companion object {
        const val defaultPosition = 0
    }
}
