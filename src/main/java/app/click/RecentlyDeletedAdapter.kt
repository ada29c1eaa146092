/*
 * Lists recently deleted items, each with a thumbnail and a recover button. The thumbnail is a
 * drawable resource when the model carries one. Otherwise it is the backup file loaded through
 * Glide with the context captured in onCreateViewHolder. The recover listener is built from this
 * adapter and the item itself rather than the holder, so it stays tied to the model bound at that
 * time.
 */
package app.click

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBackupBinding
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupDiffUtil
import com.melbeto.file.recovery.data.BackupModel
import com.bumptech.glide.Glide
import views.setPadding
import app.utils.setSize

class RecentlyDeletedAdapter(
    val onRecoverClick: (BackupModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<BackupModel>()
    /**
     * Null until the first holder is created. Only onCreateViewHolder sets it.
     */
    var context: Context? = null

    class RecentlyDeletedViewHolder(val binding: ItemBackupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RecentlyDeletedViewHolder
        val item = items[position]
        viewHolder.binding.apply {
            setBackupModel(item)
            // -1 marks an item without a resource icon. Any other value goes straight to
            // setImageResource, so it has to be a valid drawable id.
            if (item.icon != -1) {
                itemRecentlyDeletedThumb.setImageResource(item.icon)
            } else {
                // The Glide load is skipped when no holder has been created yet, because context
                // is only set there.
                context?.let { ctx ->
                    val path = item.backupPath
                    Glide.with(ctx).asDrawable().load(path).centerCrop().into(itemRecentlyDeletedThumb)
                }
            }
            recoverButton.setOnClickListener(BackupItemClickListener(this@RecentlyDeletedAdapter, item))
            // The padding of 100 applies to resource icons and loaded thumbnails alike.
            itemRecentlyDeletedThumb.setPadding(100)
            recoverButton.apply {
                setSize(250, 76)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding: ItemBackupBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_recently_deleted,
            parent,
            false
        )
        return RecentlyDeletedViewHolder(binding)
    }

    /**
     * The old list is diffed before being replaced, and the events are dispatched after the swap,
     * so positions and counts agree.
     */
    fun submitList(newItems: List<BackupModel>) {
        val diffUtil = BackupDiffUtil(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
