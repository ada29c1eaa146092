// Stand-in for the maker's ad library start-up: the stand-in networks need none.
package adcore

import android.content.Context

object AdsInitializer {
    fun init(context: Context) {}
}
