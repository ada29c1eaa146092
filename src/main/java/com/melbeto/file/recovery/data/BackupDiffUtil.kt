/*
 * Tells DiffUtil how two BackupModel lists differ: an item keeps its identity by originPath, and
 * only isSelect and isEdit count as content, so other field changes on the same path cause no
 * rebind.
 */
package com.melbeto.file.recovery.data

import androidx.recyclerview.widget.DiffUtil

class BackupDiffUtil(
    private val oldList: List<BackupModel>,
    private val newList: List<BackupModel>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].originPath == newList[newItemPosition].originPath
    }

    override fun areContentsTheSame(oldItemPosition: Int, newIndex: Int): Boolean {
        return oldList[oldItemPosition].isSelect == newList[newIndex].isSelect &&
                oldList[oldItemPosition].isEdit == newList[newIndex].isEdit
    }

}
