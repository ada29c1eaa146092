/*
 * Plain value holder pairing three Int values with a backup type.
 */
package com.melbeto.file.recovery.data

data class CategoryModel(
    val icon: Int,
    val title: Int,
    val background: Int,
    val type: TypeBackup
)
