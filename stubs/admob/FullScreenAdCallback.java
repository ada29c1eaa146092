// Stand-in for the maker's ad library (AdMob part): reports a shown interstitial and loads the next one.
package admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    private final AdMobFullAdUtils fullAdUtils;
    private final Activity activity;

    public FullScreenAdCallback(AdMobFullAdUtils fullAdUtils, Activity activity) {
        this.fullAdUtils = fullAdUtils;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (fullAdUtils.callback != null) fullAdUtils.callback.onAdOpened();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        closed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        closed();
    }

    private void closed() {
        fullAdUtils.interstitialAd = null;
        AdMobManager.getInstance().interstitialReady = false;
        if (fullAdUtils.callback != null) fullAdUtils.callback.onAdClosed();
        fullAdUtils.reloadAd(activity);
    }
}
