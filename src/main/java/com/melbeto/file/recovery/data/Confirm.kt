/*
 * Holds the Int values and sizes for a confirm view, plus a mutable exit-button flag.
 */
package com.melbeto.file.recovery.data

data class Confirm(
    val imgRes: Int,
    val imgWidth: Int,
    val imgHeight: Int,
    val title: Int,
    val description: Int,
    val textButton: Int,
    var showExitButton: Boolean = false
)
