/*
 * Loads a native ad for adKey in one of loadAd's four orders. AdMob attempts use the AdMob native
 * key and render into linearLayout with adView. Facebook attempts use the Facebook native banner
 * key and receive linearLayout and relativeLayout. Single-network orders wrap the caller's
 * callback in a forwarder that tags the network; fallback orders use a listener that starts the
 * other network on failure.
 */
package ads.manager;

import admob.AdMobNativeAdManager;
import callback.AdLoadCallback;
import utils.AppLogger;
import ads.facebook.NativeAdManager;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lansatix.AdSizeAdvanced;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeLoadStrategy implements AdManager.LoadStrategy {
      public final AdSizeAdvanced adSize;
      public final Activity activity;
      public final AdLoadCallback callback;
      public final String adKey;
      public final LinearLayout linearLayout;
      public final AdManager adManager;
      public final RelativeLayout relativeLayout;
      public final NativeAdView adView;

      public NativeLoadStrategy(AdManager adManager, Activity activity, LinearLayout linearLayout, RelativeLayout relativeLayout,
                                AdSizeAdvanced adSize, AdLoadCallback callback, String adKey, NativeAdView adView) {
            this.adManager = adManager;
            this.activity = activity;
            this.linearLayout = linearLayout;
            this.relativeLayout = relativeLayout;
            this.adSize = adSize;
            this.callback = callback;
            this.adKey = adKey;
            this.adView = adView;
      }

      @Override
      public void loadAdMob() {
            // Each method checks enabled again, so a direct call while ads are off starts nothing
            // and the callback is never called.
            if (adManager.enabled) {
                  String nativeKey = adManager.adKeys.adMob.nativeKey;

                  AdMobNativeAdManager.getInstance().loadNativeAd(activity, nativeKey,
                        adSize, linearLayout, adView, new AdMobCallbackForwarder(adManager, callback), null, adKey);
            }
      }

      @Override
      public void loadFacebook() {
            if (adManager.enabled) {
                  // Both Facebook paths in this class load through showNativeAd with the native
                  // banner key.
                  String nativeBannerKey = adManager.adKeys.facebook.nativeBannerKey;
                  NativeAdManager.getInstance().showNativeAd(activity, nativeBannerKey, linearLayout, relativeLayout, adSize,
                        new FacebookCallbackForwarder(adManager, callback), null, adKey);

            }
      }

      @Override
      public void loadAdMobThenFacebook() {
            if (adManager.enabled) {
                  String nativeKey = adManager.adKeys.adMob.nativeKey;
                  // On an AdMob failure, AdMobFallbackBannerListener shows a Facebook native
                  // banner in the same layouts.
                  AdMobNativeAdManager.getInstance().loadNativeAd(activity, nativeKey, adSize, linearLayout, adView, new AdMobFallbackBannerListener(adManager, adSize, activity, linearLayout, relativeLayout, callback, adKey), null, adKey);
            }
      }

      @Override
      public void loadFacebookThenAdMob() {
            if (adManager.enabled) {
                  AppLogger.debug("AdManager", "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Start load Facebook if fail then load AdMob");
                  String nativeBannerKey = adManager.adKeys.facebook.nativeBannerKey;
                  NativeAdManager.getInstance().showNativeAd(activity, nativeBannerKey, linearLayout, relativeLayout, adSize, new FacebookNativeFallback(adManager, adSize, activity, linearLayout, adView, callback, adKey), null, adKey);
            }
      }
}
