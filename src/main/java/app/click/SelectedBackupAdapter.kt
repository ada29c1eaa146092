/*
 * Shows the currently selected backups as small thumbnails, each with a cancel button. Thumbnails
 * load from originPath through Glide, using the context captured when a holder was created. The
 * cancel listener is built from this adapter and the holder. onClick is not invoked in this class.
 */
package app.click

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShapedThumbBinding
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.BackupModel
import com.bumptech.glide.Glide
import app.utils.setSize

class SelectedBackupAdapter(
    val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is no submit method, so any change here has to be followed by a notify call from the
     * caller.
     */
    val items = mutableListOf<BackupModel>()
    var context: Context? = null

    class SelectedBackupViewHolder(val binding: ShapedThumbBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SelectedBackupViewHolder
        val item = items[position]
        viewHolder.binding.apply {
            // Unlike the photo grid, this always loads originPath with no backupPath fallback. An
            // item only shows a picture if that path can be loaded.
            context?.let { ctx ->
                val path = item.originPath
                Glide.with(ctx).asDrawable().load(path).centerCrop().into(thumbView)
            }
            cancelView.apply {
                // The listener is rebuilt on each bind, so a recycled holder acts on its current
                // position.
                setOnClickListener(BackupClickListener(this@SelectedBackupAdapter, viewHolder))
                setSize(80, 80)
            }
            thumbView.setSize(150, 150)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding: ShapedThumbBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_backup_selected,
            parent,
            false
        )
        return SelectedBackupViewHolder(binding)
    }
}
