/*
 * Listens to an AdMob interstitial load that has no fallback. It records load results in
 * AdManager's ready flags and forwards open and close events to the manager's interstitialCallback
 * as read at event time.
 */
package ads.manager;

import admob.AdMobManager;
import utils.AppLogger;

public class AdMobInterstitialListener implements AdMobManager.InterstitialCallback {
      public final AdManager adManager;

      public AdMobInterstitialListener(AdManager adManager) {
            this.adManager = adManager;
      }

      @Override
      public void onAdOpened() {
            if (adManager.interstitialCallback != null) {
                  adManager.interstitialCallback.onOpened();
            }
      }

      @Override
      public void onFailed() {
            // With both flags false, a later showInterstitial skips showing and calls the caller's
            // onClosed directly.
            adManager.showFacebookInterstitial = false;
            adManager.showAdMobInterstitial = false;
            AppLogger.debug("AdManager", "Load initInterstitialAd AdMob Error");
      }

      @Override
      public void onAdClosed() {
            if (adManager.interstitialCallback != null) {
                  adManager.interstitialCallback.onClosed();
            }
            AppLogger.debug("AdManager", "Close initInterstitialAd AdMob");
      }

      @Override
      public void onAdLoaded() {
            adManager.showFacebookInterstitial = false;
            adManager.showAdMobInterstitial = true;
            AppLogger.debug("AdManager", "Load initInterstitialAd AdMob done");
      }
}
