package app.utils

import android.view.View
import android.view.ViewGroup

/** Width in pixels of the design that the sizes below are given in. */
private const val DESIGN_WIDTH = 1080f

/** Sizes the view from design pixels, scaled to the screen's width. */
fun View.setSize(width: Int, height: Int) {
    val scale = resources.displayMetrics.widthPixels / DESIGN_WIDTH
    val params = layoutParams ?: ViewGroup.LayoutParams(0, 0)
    params.width = (width * scale).toInt()
    params.height = (height * scale).toInt()
    layoutParams = params
}

/** Square form: the same design size both ways. */
fun View.setSize(size: Int) = setSize(size, size)
