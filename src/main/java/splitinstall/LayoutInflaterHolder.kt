/*
 * A static slot, null until set; @JvmStatic lets Java read and write it as a static property.
 */
package splitinstall

import android.view.LayoutInflater

/** Holds the application's layout inflater, set when the app starts. */
object LayoutInflaterHolder {
    @JvmStatic
    var layoutInflater: LayoutInflater? = null
}
