/*
 * Listens to a Facebook interstitial load that has no fallback. It sets AdManager's ready flags
 * from the load result and maps display and dismiss to the manager's interstitialCallback as
 * opened and closed.
 */
package ads.manager;

import utils.AppLogger;
import ads.facebook.FacebookAdManager;

public class FacebookInterstitialListener implements FacebookAdManager.InterstitialCallback {
      public final AdManager adManager;

      public FacebookInterstitialListener(AdManager adManager) {
            this.adManager = adManager;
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
            // Clearing the AdMob flag matters because showInterstitial checks AdMob first.
            adManager.showFacebookInterstitial = true;
            adManager.showAdMobInterstitial = false;
            AppLogger.debug("AdManager", "Load initInterstitialAd Facebook done");
      }

      @Override
      public void onAdClicked() {

      }

      @Override
      public void onFailed() {
            // With both flags false, a later showInterstitial goes straight to the caller's
            // onClosed.
            adManager.showFacebookInterstitial = false;
            adManager.showAdMobInterstitial = false;
            AppLogger.debug("AdManager", "Load initInterstitialAd Facebook Error");
      }
}
