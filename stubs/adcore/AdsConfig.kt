// Stand-in for the maker's ad library: its shared settings (the application context).
package adcore

import android.content.Context

object AdsConfig {
    var context: Context? = null
}
