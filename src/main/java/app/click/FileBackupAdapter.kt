/*
 * Lists backed-up files as data-bound rows. updateItems diffs the current list against a new one,
 * swaps the contents and replays the result as insert, remove, move and change events. Each bind
 * draws the row from its BackupModel and wires two listeners built from this adapter and the
 * holder: one on the whole row and, outside edit mode, one on the check icon. The onItemClick and
 * onSelectClick callbacks are kept as properties and are not invoked in this class.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BackupItemBinding
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupDiffUtil
import com.melbeto.file.recovery.data.BackupModel
import views.resetImage
import views.setEditSelect
import views.setPadding
import app.utils.setSize

class FileBackupAdapter(
    val onItemClick: (Int) -> Unit,
    val onSelectClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only updateItems keeps the view in step with this list. Editing it directly skips every
     * change notification.
     */
    val items = mutableListOf<BackupModel>()

    class FileBackupViewHolder(val binding: BackupItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FileBackupViewHolder
        val item = items[position]
        viewHolder.binding.apply {
            setBackup(item)
            rootLayout.apply {
                setSize(992, 164)
                setOnClickListener(BackupItemClickListener(this@FileBackupAdapter, viewHolder))
            }
            // In edit mode the check view gets only the edit-select look and no listener is set
            // here. Otherwise its image is reset before the item's resource is applied, so a
            // recycled view does not carry over a previous edit style.
            if (item.isEdit) {
                checkView.setEditSelect()
            } else {
                checkView.apply {
                    resetImage()
                    setImageResource(item.getResource())
                    setPadding(64)
                    setOnClickListener(RestoreAudioClickListener(this@FileBackupAdapter, viewHolder))
                }
            }
            iconView.setSize(88, 88)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: BackupItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_file_backup,
            parent,
            false
        )
        return FileBackupViewHolder(binding)
    }

    fun updateItems(newItems: List<BackupModel>) {
        // The diff has to be computed against the old contents before they are cleared.
        // calculateDiff runs on the calling thread, so a long list costs time there.
        val diffUtil = BackupDiffUtil(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        items.clear()
        items.addAll(newItems)
        // Dispatching after the swap means getItemCount already reflects the new list when
        // RecyclerView handles the events.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
