/*
 * Shows backed-up photos and videos as thumbnails. onCreateViewHolder captures the parent's
 * context, which onBindViewHolder then uses for Glide, so no thumbnail loads until a holder has
 * been created. Each bind loads the original file if it still exists on disk and the backup copy
 * otherwise. It then wires a row listener and, outside edit mode, a selection listener. submitList
 * diffs and swaps the list.
 */
package app.click

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPhotoBackupBinding
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupDiffUtil
import com.melbeto.file.recovery.data.BackupModel
import com.bumptech.glide.Glide
import java.io.File
import views.resetImage
import views.setEditSelect
import app.utils.setSize

class PhotoBackupAdapter(
    val onItemClick: (Int) -> Unit,
    val onSelectClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<BackupModel>()
    /**
     * Set from the parent in onCreateViewHolder and kept for the adapter's lifetime. It is null
     * until the first holder is created, and in that case bind skips the image load.
     */
    var context: Context? = null

    class PhotoBackupViewHolder(val binding: ItemPhotoBackupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Not read by this adapter. getItemViewType is not overridden, so RecyclerView already
             * uses its default of 0 for every row.
             */
            const val viewType = 0
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PhotoBackupViewHolder
        val item = items[position]
        viewHolder.binding.apply {
            setBackupModel(item)
            context?.let { ctx ->
                if (File(item.originPath).exists()) {
                    val path = item.originPath
                    Glide.with(ctx).asDrawable().load(path).centerCrop().into(itemBackupThumb)
                } else {
                    val path = item.backupPath
                    Glide.with(ctx).asDrawable().load(path).centerCrop().into(itemBackupThumb)
                }
            }
            itemBackupThumb.setSize(242, 248)
            itemBackupSelect.setSize(48, 48)
            rootLayout.setOnClickListener(BackupClickListener(this@PhotoBackupAdapter, viewHolder))
            // Edit mode only restyles the select icon. Otherwise the icon is reset, given the
            // item's resource and a selection listener.
            if (item.isEdit) {
                itemBackupSelect.setEditSelect()
            } else {
                itemBackupSelect.apply {
                    resetImage()
                    setImageResource(item.getResource())
                    setOnClickListener(RestoreClickListener(this@PhotoBackupAdapter, viewHolder))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding: ItemPhotoBackupBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_photo_backup,
            parent,
            false
        )
        return PhotoBackupViewHolder(binding)
    }

    /**
     * The diff is computed from the old list first, then items is replaced and the events are
     * dispatched, so the counts match when RecyclerView applies them.
     */
    fun submitList(newItems: List<BackupModel>) {
        val diffUtil = BackupDiffUtil(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
