// Stand-in for the maker's app-open ad library: the notice that an app-open ad closed; nothing listens here.
package adevents

object AdEventManager {
    fun getInstance() = this

    fun onAdClosed() {}

    fun notifyAdClosed() = onAdClosed()
}
