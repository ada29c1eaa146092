// Stand-in for the maker's ad library: holds the listener told when full-screen ads may show.
package ads

object AdsUtils {
    var adsStateListener: AdsVisibilityListener? = null
}
