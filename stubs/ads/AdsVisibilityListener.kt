// Stand-in for the maker's ad library: told whether full-screen ads may show.
package ads

interface AdsVisibilityListener {
    fun onStateChanged(enabled: Boolean)
}
