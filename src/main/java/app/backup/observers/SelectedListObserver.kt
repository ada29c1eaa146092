/*
 * Keeps the selection dialog on the photo/video backup screen in step with the selected items.
 * Each emission updates the title text, installs a fresh BackupClickListener on the action button,
 * and diffs the adapter's items against copies of the new list.
 */
package app.backup.observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.click.BackupClickListener
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupDiffUtil
import com.melbeto.file.recovery.data.BackupModel
import com.melbeto.file.recovery.ui.fragments.add_backup.AddPhotoVideoBackupFragment
import com.melbeto.file.recovery.viewmodel.add_backup.AddPhotoVideoBackupViewModel
import app.util.getString

class SelectedListObserver(private val fragment: AddPhotoVideoBackupFragment,
                           private val viewModel: AddPhotoVideoBackupViewModel) :
    Observer<Any> {
    override fun onChanged(value: Any?) {
        val listSelected = value as List<BackupModel>
        val count = listSelected.size
        val selectedListDialogBinding = fragment.binding.listDialog
        // Exactly one item uses the singular string, and any other count, zero included, uses the
        // plural one.
        selectedListDialogBinding.titleText.text = if (count == 1)
            getString(viewModel, R.string.item_selected_for_1_item, count)
        else
            getString(viewModel, R.string.items_selected_quantity, count)
        selectedListDialogBinding.actionButton.setOnClickListener(
            BackupClickListener(fragment, viewModel))
        val selectedAdapter = fragment.adapterSelected
        val listSelectedList: List<BackupModel> =
            listSelected.map { it.copy() }
        // The diff is computed while items still hold the old list. Items are then replaced and
        // the updates dispatched last, so the adapter's positions match its data.
        val result = DiffUtil.calculateDiff(
            BackupDiffUtil(
                selectedAdapter.items,
                listSelectedList
            )
        )
        selectedAdapter.items.clear()
        selectedAdapter.items.addAll(listSelectedList)
        result.dispatchUpdatesTo(selectedAdapter)
    }

}
