/*
 * Shows category tiles in a RecyclerView. Callers fill items, and each bind pushes the
 * CategoryModel into the data-bound layout, sizes the tile and its icon, and attaches a click
 * listener built from this adapter and the category. The adapter body never invokes onTypeClick
 * directly.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.CategoryModel
import com.melbeto.file.recovery.data.TypeBackup
import app.utils.setSize

class CategoryAdapter(
    val onTypeClick: (TypeBackup) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, with no change notification of its own. Whoever edits it has to notify
     * the adapter, or RecyclerView keeps showing stale rows and counts.
     */
    val items = mutableListOf<CategoryModel>()

    class CategoryViewHolder(val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast that holds because onCreateViewHolder only ever returns
        // CategoryViewHolder. Any other holder type would throw ClassCastException here.
        val viewHolder = holder as CategoryViewHolder
        val category = items[position]
        viewHolder.binding.apply {
            setCategory(category)
            rootLayout.apply {
                setSize(476, 280)
                // A new listener is set on every bind, so a recycled tile reports the category now
                // at this position rather than the one it showed before.
                setOnClickListener(RestoreClickListener(this@CategoryAdapter, category))
            }
            iconView.setSize(64, 64)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val binding: CategoryItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_category,
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }
}
