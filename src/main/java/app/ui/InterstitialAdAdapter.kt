/*
 * Adapts interstitial ad load callbacks to an optional AdStateListener by forwarding load success
 * and failure. The close event is ignored, and a null listener makes every call do nothing.
 */
package app.ui

import app.adlistener.AdStateListener
import callback.AdLoadCallback
import lansatix.myinterface.AdNetworks

class InterstitialAdAdapter(private val listener: AdStateListener?) : AdLoadCallback() {
    override fun onAdLoaded(network: AdNetworks) {
        listener?.onLoaded()
    }

    override fun onAdClosed() {
    }

    override fun onAdFailed() {
        listener?.onFailed()
    }
}
