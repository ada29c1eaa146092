/*
 * Scales lengths given for a 1080-pixel-wide design to the device's screen width and writes them
 * into a view's layout params.
 */
package app.utils

import android.view.View
import android.view.ViewGroup

/** Width in pixels of the design that the sizes below are given in. */
private const val DESIGN_WIDTH = 1080f

/** A length in design pixels, scaled to the screen's width. */
fun View.designPixels(size: Int) = (size * resources.displayMetrics.widthPixels / DESIGN_WIDTH).toInt()

/** Sizes the view from design pixels, scaled to the screen's width. */
fun View.setSize(width: Int, height: Int) {
    // A view that has no params yet gets new ones here, so setSize also works before the view is
    // added to a parent.
    val params = layoutParams ?: ViewGroup.LayoutParams(0, 0)
    // For example, on a screen 720 pixels wide, 540 design pixels become 540 × 720 / 1080 = 360,
    // and any fraction is dropped.
    params.width = designPixels(width)
    params.height = designPixels(height)
    // Assigning the params back makes the view request a new layout, so the new size takes effect.
    layoutParams = params
}

/** Square form: the same design size both ways. */
fun View.setSize(size: Int) = setSize(size, size)
