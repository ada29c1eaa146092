/*
 * Shows backed-up audio or document files in a list whose row clicks depend on the shared view
 * model's edit mode. With edit mode off, a row click toggles that row's check; with it on, the
 * click shows interstitial code 2 and then opens the file through AudioFileOpener. A select click
 * always toggles the check. observerData passes this fragment to separate observers for the
 * filtered list, the sorting flag and the selected type, and onStart and onResume both turn edit
 * mode on.
 */
package com.melbeto.file.recovery.ui.fragments.backup_restore

import app.utils.setSize
import androidx.fragment.app.activityViewModels
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.base.BaseFragment
import com.melbeto.file.recovery.data.TypeBackup
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel
import app.click.FileBackupAdapter
import app.databinding.BackedUpAudioBinding
import app.observers.LiveDataObserver
import app.backup.observers.FragmentDataObserver
import app.backup.observers.ListObserver

class ListBackedUpAudioDocumentFragment: BaseFragment<BackedUpAudioBinding>() {
    val viewModel: ListBackedUpViewModel by activityViewModels()
    lateinit var audioDocAdapter: FileBackupAdapter
    /**
     * Defaults to AUDIO; nothing in this class changes it.
     */
    var backupType: TypeBackup = TypeBackup.AUDIO

    override fun observerData() {
        viewModel.apply {
            this.filteredBackups.observe(viewLifecycleOwner, LiveDataObserver(this@ListBackedUpAudioDocumentFragment))
            this.isSorting.observe(viewLifecycleOwner, ListObserver(this@ListBackedUpAudioDocumentFragment))
            this.selectedType.observe(viewLifecycleOwner, FragmentDataObserver(this@ListBackedUpAudioDocumentFragment))
        }
    }

    override fun initViews() {
        // The adapter is created in initViews, so it must not be read before initViews has run.
        audioDocAdapter = FileBackupAdapter(
            onItemClick = { position ->
                if (!viewModel.editMode) {
                    viewModel.toggleCheckedBackup(position)
                } else {
                    context?.let {
                        // Passes the position together with the context; if the fragment has no
                        // context, the click does nothing.
                        showInterstitialAd(2, AudioFileOpener(this, it, position))
                    }
                }
            },
            onSelectClick = { position ->
                viewModel.toggleCheckedBackup(position)
            }
        )

        binding.apply {
            backedUpList.adapter = audioDocAdapter
            txtBackedUpAudioEmpty.text = getString(R.string.no_file_backed_up)
        }
    }

    override fun onResume() {
        // Edit mode is set before super here, the reverse of the order in onStart.
        viewModel.setEditMode(true)
        super.onResume()
    }

    /**
     * Here edit mode is set after super, while onResume() sets it before.
     */
    override fun onStart() {
        super.onStart()
        viewModel.setEditMode(true)
    }

    override fun initObservers() {
        binding.apply {
            imgBackedUpAudioEmpty.apply {
                // Sizes the image shown when the list is empty.
                setSize(564, 334)
            }
        }
    }

    override fun initListeners() {}

    override fun getLayoutId() = R.layout.fragment_list_backed_up_audio_document

    companion object {
        @JvmField
        val initialTab = 0
    }
}
