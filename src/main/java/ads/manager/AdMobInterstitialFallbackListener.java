/*
 * Listens to an AdMob interstitial load that falls back to Facebook on failure, and forwards open
 * and close events to AdManager's current interstitialCallback.
 */
package ads.manager;

import admob.AdMobManager;
import utils.AppLogger;

import android.app.Activity;

public class AdMobInterstitialFallbackListener implements AdMobManager.InterstitialCallback {
      public final Activity activity;
      public final AdManager adManager;

      public AdMobInterstitialFallbackListener(AdManager adManager, Activity activity) {
            this.adManager = adManager;
            this.activity = activity;
      }

      @Override
      public void onAdClosed() {
            if (adManager.interstitialCallback != null) {
                  adManager.interstitialCallback.onClosed();
            }
      }

      @Override
      public void onAdLoaded() {
            AppLogger.debug("AdManager", "Start load initInterstitialAd ADMOB > LOADED");
            // Marks AdMob as the network showInterstitial should use.
            adManager.showFacebookInterstitial = false;
            adManager.showAdMobInterstitial = true;
      }

      @Override
      public void onAdOpened() {
            if (adManager.interstitialCallback != null) {
                  adManager.interstitialCallback.onOpened();
            }
      }

      @Override
      public void onFailed() {
            AppLogger.debug("AdManager", "Start load initInterstitialAd ADMOB > Failed > Load FACEBOOK");
            // loadFacebookInterstitial installs the plain FacebookInterstitialListener, so a
            // Facebook failure after this clears both flags instead of retrying AdMob.
            AdManager.loadFacebookInterstitial(adManager, activity);
      }
}
