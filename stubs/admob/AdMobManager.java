// Stand-in for the maker's ad library (AdMob part): banners and interstitials requested from Google Mobile Ads.
package admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

import callback.AdLoadCallback;
import lansatix.AdSizeBanner;
import lansatix.myinterface.AdNetworks;

public class AdMobManager {
    public interface InterstitialCallback {
        void onAdOpened();

        void onFailed();

        void onAdClosed();

        void onAdLoaded();
    }

    public static AdMobManager instance;
    public InterstitialCallback interstitialCallback;
    public boolean interstitialReady;
    public HashMap<String, AdView> bannerViewMap = new HashMap<>();

    public static AdMobManager getInstance() {
        if (instance == null) instance = new AdMobManager();
        return instance;
    }

    /** Loads through AdMobFullAdUtils, which reports to this manager's interstitialCallback. */
    public void loadInterstitial(Activity activity, String adUnitId) {
        AdMobFullAdUtils fullAdUtils = AdMobFullAdUtils.getInstance();
        fullAdUtils.callback = interstitialCallback;
        fullAdUtils.load(activity, adUnitId);
    }

    public void loadBanner(Activity activity, String adUnitId, LinearLayout container, AdSizeBanner adSize,
                           AdLoadCallback callback, String keyManager) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView);
                if (callback != null) callback.onLoaded(AdNetworks.ADMOB);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (callback != null) callback.onFailed();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        if (keyManager != null && !keyManager.isEmpty()) bannerViewMap.put(keyManager, adView);
    }
}
