/*
 * Pairs a star count with Int resource ids for an icon, title and detail.
 */
package com.melbeto.file.recovery.data

data class Rating(
    val startNum: Int,
    val resIcon: Int,
    val statusTitle: Int,
    val statusDetail: Int
)
