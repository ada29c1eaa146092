/*
 * Tells DiffUtil how two CategoryModel lists differ: items match by title and count as unchanged
 * when icon and background are equal, so a change in type alone triggers no rebind.
 */
package com.melbeto.file.recovery.data

import androidx.recyclerview.widget.DiffUtil

class CategoryDiffUtil(
    private val oldList: List<CategoryModel>,
    private val newList: List<CategoryModel>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].title == newList[newItemPosition].title
    }

    override fun areContentsTheSame(oldItemPosition: Int, newIndex: Int): Boolean {
        return oldList[oldItemPosition].icon == newList[newIndex].icon &&
                oldList[oldItemPosition].background == newList[newIndex].background
    }
}
