// The list items' selector look and design-pixel padding.
package views

import android.view.View
import android.widget.ImageView
import app.utils.designPixels

/** Padding on all sides in pixels of the 1080-wide design, scaled to the screen's width. */
fun View.setPadding(padding: Int) {
    // For example, 30 design pixels on a screen 1440 pixels wide become 30 × 1440 / 1080 = 40
    // pixels on each side.
    val scaled = designPixels(padding)
    // Four arguments resolve to View's own setPadding, not to this one-argument extension.
    setPadding(scaled, scaled, scaled, scaled)
}

/** Out of selecting mode the item's selector is hidden, so it neither shows nor takes clicks. */
fun ImageView.setEditSelect() {
    // INVISIBLE keeps the selector's space, so the row's layout does not shift.
    visibility = View.INVISIBLE
}

/** Back in selecting mode: the selector shows again, cleared for the item's own image. */
fun ImageView.resetImage() {
    // The drawable is cleared before the view is shown again, so no earlier image appears.
    setImageDrawable(null)
    visibility = View.VISIBLE
}
