package com.melbeto.file.recovery.ui.fragments.backup_restore

import app.click.FileBackupAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel
import app.databinding.BackedUpAudioBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.utils.setSize as setupResponsiveSize

class ListRestoreAudioDocumentFragment : BaseFragment<BackedUpAudioBinding>() {
    private val viewModel: ListBackedUpViewModel by activityViewModels()
    private lateinit var restoreAudioDocAdapter: FileBackupAdapter

    override fun getLayoutId(): Int = R.layout.fragment_list_backed_up_audio_document

    override fun observerData() {
        with(viewModel) {
            // An empty list shows the empty-state message; any other list shows the ad dialog.
            existingBackups.observe(viewLifecycleOwner) { backups ->
                if (backups.isEmpty()) {
                    lifecycleScope.launch(Dispatchers.Main) { showMessage() }
                } else {
                    lifecycleScope.launch(Dispatchers.Main) { showAdDialog() }
                }
            }
            isSorting.observe(viewLifecycleOwner) {
                // Any sorting change redraws the whole list rather than single rows.
                restoreAudioDocAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClickViews() {
        // Read once when the click listeners are set up, so a later change of selectedType does
        // not change the target folder.
        val folderName = if (viewModel.selectedType.value == TypeBackup.AUDIO) "RestoredAudios" else "RestoredDocuments"
        mBinding.restoreFileButton.setOnClickListener {
            // Restoring runs off the main thread; each callback hops back to Main before touching
            // the UI.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.restoreCheckedBackups(folderName) { finished ->
                    if (finished) {
                        launch(Dispatchers.Main) { showAdDialog() }
                    } else {
                        launch(Dispatchers.Main) { showMessageText(getString(R.string.restoring)) }
                    }
                }
            }
        }
    }

    override fun initViews() {
        restoreAudioDocAdapter = FileBackupAdapter(::handleItemClick, ::handleItemSelected)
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

    override fun onStart() {
        super.onStart()
        viewModel.setEditMode(true)
    }

    /**
     * Tap and selection are handled the same: the item selection and the backup selection flip
     * together.
     */
    private fun handleItemClick(position: Int) {
        viewModel.toggleItemSelected(position)
        viewModel.toggleSelectedBackup(position)
    }

    private fun handleItemSelected(position: Int) {
        viewModel.toggleItemSelected(position)
        viewModel.toggleSelectedBackup(position)
    }

    companion object {
        const val defaultPosition = 0
    }
}
