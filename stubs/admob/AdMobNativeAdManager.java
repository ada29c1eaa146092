// Stand-in for the maker's ad library (AdMob part): native ads requested from Google Mobile Ads.
package admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import lansatix.AdSizeAdvanced;

public class AdMobNativeAdManager {
    public static AdMobNativeAdManager instance;
    public Map<String, NativeAd> nativeAdMap = new HashMap<>();

    public static AdMobNativeAdManager getInstance() {
        if (instance == null) instance = new AdMobNativeAdManager();
        return instance;
    }

    /** A null request is sent as a default one. */
    public void loadNativeAd(Activity activity, String adUnitId, AdSizeAdvanced adSize, LinearLayout container,
                             NativeAdView nativeAdView, AdMobCallback callback, AdRequest request, String keyManager) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    if (keyManager != null && !keyManager.isEmpty()) nativeAdMap.put(keyManager, ad);
                    if (callback != null) callback.onLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (callback != null) callback.onFailed(error.getMessage());
                    }
                })
                .build()
                .loadAd(request != null ? request : new AdRequest.Builder().build());
    }
}
