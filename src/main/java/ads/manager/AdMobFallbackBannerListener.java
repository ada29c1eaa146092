/*
 * Handles the AdMob native result in the AdMob-then-Facebook native order. A success reports ADMOB
 * to the caller; a failure starts a Facebook native banner in the same containers. The caller's
 * callback therefore hears a single outcome, from whichever network settles it.
 */
package ads.manager;

import admob.AdMobCallback;
import callback.AdLoadCallback;
import ads.facebook.NativeAdCallback;
import ads.facebook.NativeAdManager;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lansatix.AdSizeAdvanced;
import lansatix.myinterface.AdNetworks;

public class AdMobFallbackBannerListener implements AdMobCallback {
      public final AdSizeAdvanced adSize;
      public final Activity activity;
      public final String adKey;
      public final LinearLayout linearLayoutBanner;
      public final RelativeLayout relativeLayout;
      public final AdLoadCallback onAdListener;
      public final AdManager adManager;

      public AdMobFallbackBannerListener(AdManager adManager, AdSizeAdvanced adSize, Activity mActivity, LinearLayout linearLayoutBanner, RelativeLayout relativeLayout, AdLoadCallback adLoadCallback, String adKey) {
            this.adManager = adManager;
            this.adSize = adSize;
            this.activity = mActivity;
            this.linearLayoutBanner = linearLayoutBanner;
            this.relativeLayout = relativeLayout;
            this.onAdListener = adLoadCallback;
            this.adKey = adKey;
      }

      /**
       * The AdMob error text is dropped. The Facebook attempt uses the nativeBannerKey and reports
       * its own result tagged FACEBOOK, so the caller gets onFailed only if Facebook also fails.
       */
      @Override
      public void onFailed(String error) {
            String nativeBannerKey = adManager.adKeys.facebook.nativeBannerKey;
            NativeAdManager.getInstance().showNativeAd(activity, nativeBannerKey, linearLayoutBanner, relativeLayout, adSize, new NativeAdCallback() {
                  @Override
                  public void onFailed(String error) {
                        if (onAdListener != null) {
                              onAdListener.onFailed();
                        }
                  }

                  @Override
                  public void onLoaded() {
                        if (onAdListener != null) {
                              onAdListener.onLoaded(AdNetworks.FACEBOOK);
                        }
                  }
            }, null, adKey);
      }

      @Override
      public void onLoaded() {
            if (this.onAdListener != null) {
                  this.onAdListener.onLoaded(AdNetworks.ADMOB);
            }
      }
}
