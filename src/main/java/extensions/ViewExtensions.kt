/*
 * A view extension; ViewSizer.hide delegates to it for callers that use an object.
 */
package extensions

import android.view.View

/** Hides the view and frees its space. */
fun View.hide() {
    visibility = View.GONE
}
