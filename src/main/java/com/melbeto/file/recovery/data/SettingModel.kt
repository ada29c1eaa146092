/*
 * Pairs icon and title resource ids with a mutable flag that defaults to true.
 */
package com.melbeto.file.recovery.data

data class SettingModel(
    val icon: Int,
    val title: Int,
    var isShowViewOnBottom: Boolean = true
)
