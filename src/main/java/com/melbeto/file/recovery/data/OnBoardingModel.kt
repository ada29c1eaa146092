/*
 * Groups three Int resource ids: an image, a title and a detail text.
 */
package com.melbeto.file.recovery.data

data class OnBoardingModel(
    val imageRes: Int,
    val titleRes: Int,
    val detailRes: Int
)
