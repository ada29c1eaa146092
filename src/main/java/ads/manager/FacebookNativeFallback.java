/*
 * Handles the Facebook native result in the Facebook-then-AdMob native order. On success the
 * caller hears onLoaded with FACEBOOK. On failure, the same LinearLayout and NativeAdView are
 * handed to AdMob native loading with the AdMob native key, and the AdMob result becomes the
 * caller's result. The caller gets one outcome per chain, and onFailed only when both networks
 * fail.
 */
package ads.manager;

import admob.AdMobCallback;
import admob.AdMobNativeAdManager;
import callback.AdLoadCallback;
import utils.AppLogger;
import ads.facebook.NativeAdCallback;

import android.app.Activity;
import android.widget.LinearLayout;

import lansatix.AdSizeAdvanced;
import lansatix.myinterface.AdNetworks;

import com.google.android.gms.ads.nativead.NativeAdView;

public class FacebookNativeFallback implements NativeAdCallback {
      public final AdSizeAdvanced advanced;
      public final Activity activity;
      public final String keyManager;
      public final LinearLayout linearLayoutNative;
      public final NativeAdView nativeAdView;
      public final AdLoadCallback onAdListener;
      public final AdManager adManager;

      public FacebookNativeFallback(AdManager adManager, AdSizeAdvanced advanced, Activity activity, LinearLayout linearLayout, NativeAdView nativeAdView, AdLoadCallback adLoadCallback, String keyManager) {
            this.adManager = adManager;
            this.advanced = advanced;
            this.activity = activity;
            this.linearLayoutNative = linearLayout;
            this.nativeAdView = nativeAdView;
            this.onAdListener = adLoadCallback;
            this.keyManager = keyManager;
      }

      @Override
      public void onLoaded() {
            if (this.onAdListener != null) {
                  this.onAdListener.onLoaded(AdNetworks.FACEBOOK);
            }
      }

      /**
       * The Facebook error text is neither logged nor passed on; only AdMob's error is logged.
       */
      @Override
      public void onFailed(String error) {
            AppLogger.debug("AdManager", "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Load Facebook fail, start load AdMob");
            String nativeKey = adManager.adKeys.adMob.nativeKey;
            // keyManager is passed as the last argument, the same key the Facebook attempt used.
            AdMobNativeAdManager.getInstance().loadNativeAd(activity, nativeKey, advanced, linearLayoutNative, nativeAdView, new AdMobCallback() {
                  @Override
                  public void onFailed(String error) {
                        AppLogger.debug("AdManager", "LOAD_FACEBOOK_FAIL_LOAD_ADMOB \t Load AdMob fail messageError = " + error);
                        if (onAdListener != null) {
                              // Reached only after both networks have failed.
                              onAdListener.onFailed();
                        }
                  }

                  @Override
                  public void onLoaded() {
                        if (onAdListener != null) {
                              onAdListener.onLoaded(AdNetworks.ADMOB);
                        }
                  }
            }, null, keyManager);
      }
}
