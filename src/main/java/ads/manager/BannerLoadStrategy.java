/*
 * Loads a banner for adKey into linearLayout from AdMob, from Facebook, or from one with the other
 * as fallback, using each network's banner key from AdManager. In the fallback orders, an
 * intermediate callback watches the first network: on success it forwards to the caller, and on
 * failure it starts the second network with the caller's own callback. The caller therefore sees
 * at most one load result from the chain. No method here checks AdManager.enabled.
 */
package ads.manager;

import admob.AdMobManager;
import callback.AdLoadCallback;
import ads.facebook.FacebookAdManager;

import android.app.Activity;
import android.widget.LinearLayout;

import lansatix.AdSizeBanner;
import lansatix.myinterface.AdNetworks;

public class BannerLoadStrategy implements AdManager.LoadStrategy {
      public final AdSizeBanner adSize;
      public final Activity activity;
      public final String adKey;
      public final LinearLayout linearLayout;
      public final AdLoadCallback callback;
      public final AdManager adManager;

      public BannerLoadStrategy(AdManager adManager, Activity activity, LinearLayout linearLayout,
                                AdSizeBanner adSize, AdLoadCallback callback, String adKey) {
            this.adManager = adManager;
            this.activity = activity;
            this.linearLayout = linearLayout;
            this.adSize = adSize;
            this.callback = callback;
            this.adKey = adKey;
      }

      @Override
      public void loadAdMob() {
            AdMobManager.getInstance().loadBanner(activity,
                  adManager.adKeys.adMob.bannerKey, linearLayout, adSize, callback, adKey);
      }

      @Override
      public void loadFacebook() {
            FacebookAdManager.getInstance().loadBanner(activity,
                  adManager.adKeys.facebook.bannerKey, linearLayout, adSize, callback, adKey);
      }

      @Override
      public void loadAdMobThenFacebook() {
            AdMobManager.getInstance().loadBanner(activity,
                  adManager.adKeys.adMob.bannerKey, linearLayout, adSize,
                  new AdLoadCallback() {
                        @Override
                        public void onFailed() {
                              // The caller's callback goes to Facebook unchanged, so Facebook's
                              // success or failure reaches the caller directly and the AdMob
                              // failure itself is never reported.
                              FacebookAdManager.getInstance().loadBanner(activity,
                                    adManager.adKeys.facebook.bannerKey, linearLayout,
                                    adSize, callback, adKey);
                        }

                        @Override
                        public void onLoaded(AdNetworks adNetworks) {
                              // A null caller callback is allowed on this path.
                              if (callback != null) {
                                    callback.onLoaded(adNetworks);
                              }
                        }

                        @Override
                        public void onClosed() {
                        }
                  }, adKey);
      }

      @Override
      public void loadFacebookThenAdMob() {
            FacebookAdManager.getInstance().loadBanner(activity,
                  adManager.adKeys.facebook.bannerKey, linearLayout, adSize,
                  new AdLoadCallback() {
                        @Override
                        public void onFailed() {
                              // Mirrors the AdMob-first order: AdMob's own result reaches the
                              // caller through the caller's original callback.
                              AdMobManager.getInstance().loadBanner(activity,
                                    adManager.adKeys.adMob.bannerKey, linearLayout,
                                    adSize, callback, adKey);
                        }

                        @Override
                        public void onLoaded(AdNetworks adNetworks) {
                              if (callback != null) {
                                    callback.onLoaded(adNetworks);
                              }
                        }

                        @Override
                        public void onClosed() {
                        }
                  }, adKey);
      }
}
