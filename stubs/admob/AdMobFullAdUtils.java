// Stand-in for the maker's ad library (AdMob part): holds the one AdMob interstitial.
package admob;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobFullAdUtils {
    private static AdMobFullAdUtils instance;
    public InterstitialAd interstitialAd;
    public boolean loggingEnabled;
    public AdMobManager.InterstitialCallback callback;
    private String adUnitId;

    public static AdMobFullAdUtils getInstance() {
        if (instance == null) instance = new AdMobFullAdUtils();
        return instance;
    }

    void load(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                AdMobManager.getInstance().interstitialReady = true;
                if (callback != null) callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
                AdMobManager.getInstance().interstitialReady = false;
                if (callback != null) callback.onFailed();
            }
        });
    }

    public void reloadAd(Activity activity) {
        if (adUnitId != null) load(activity, adUnitId);
    }
}
