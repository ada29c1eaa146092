/*
 * Listens to a Facebook interstitial load that falls back to AdMob on failure, and forwards
 * display and dismiss events to AdManager's current interstitialCallback as opened and closed.
 */
package ads.manager;

import utils.AppLogger;
import ads.facebook.FacebookAdManager;

import android.app.Activity;

public class FacebookInterstitialFallbackListener implements FacebookAdManager.InterstitialCallback {
      public final Activity activity;
      public final AdManager adManager;

      public FacebookInterstitialFallbackListener(AdManager adManager, Activity activity) {
            this.adManager = adManager;
            this.activity = activity;
      }

      @Override
      public void onDisplayed() {
            if (adManager.interstitialCallback != null) {
                  adManager.interstitialCallback.onOpened();
            }
      }

      @Override
      public void onDismissed() {
            if (adManager.interstitialCallback != null) {
                  adManager.interstitialCallback.onClosed();
            }
            AppLogger.debug("AdManager", "Close initInterstitialAd Facebook");
      }

      @Override
      public void onAdLoaded() {
            // Facebook becomes the network showInterstitial uses; the AdMob flag is cleared so
            // that it cannot take precedence.
            adManager.showFacebookInterstitial = true;
            adManager.showAdMobInterstitial = false;
            AppLogger.debug("AdManager", "Load initInterstitialAd Facebook done");
      }

      /**
       * Clicks are not reported.
       */
      @Override
      public void onAdClicked() {
      }

      @Override
      public void onFailed() {
            AppLogger.debug("AdManager", "Load initInterstitialAd Facebook Error");
            // loadAdMobInterstitial installs the plain AdMobInterstitialListener, so an AdMob
            // failure after this clears both flags and the chain stops.
            AdManager.loadAdMobInterstitial(adManager, activity);
      }
}
