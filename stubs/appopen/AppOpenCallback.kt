// Stand-in for the maker's app-open ad library: events of the app-open ad; each has an empty default.
package appopen

interface AppOpenCallback {
    fun onAdsClosed() {}

    fun onShowFromBackground() {}

    fun onAdLoadFailed() {}

    fun onAdLoadStart() {}

    fun onAdLoaded() {}
}
