// Stand-in for the maker's ad library: the result of an ad load or show. The library calls
// onFailed/onLoaded/onClosed/onOpened; by default they pass on to the onAd* methods that callers override.
package callback;

import lansatix.myinterface.AdNetworks;

public abstract class AdLoadCallback {
    public void onFailed() {
        onAdFailed();
    }

    public void onLoaded(AdNetworks network) {
        onAdLoaded(network);
    }

    public void onClosed() {
        onAdClosed();
    }

    public void onOpened() {
    }

    public void onAdFailed() {
    }

    public void onAdLoaded(AdNetworks network) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
