/*
 * Loads an interstitial for AdManager in one of loadAd's four orders. Single-network orders reuse
 * AdManager's static loaders and their no-fallback listeners. Fallback orders install a fallback
 * listener whose onFailed starts the other network once. Results reach showInterstitial only
 * through the ready flags the listeners set.
 */
package ads.manager;

import admob.AdMobManager;
import utils.AppLogger;
import ads.facebook.FacebookAdManager;

import android.app.Activity;

public class InterstitialLoadStrategy implements AdManager.LoadStrategy {
      public final Activity activity;
      public final AdManager adManager;

      public InterstitialLoadStrategy(AdManager adManager, Activity activity) {
            this.adManager = adManager;
            this.activity = activity;
      }

      @Override
      public void loadAdMob() {
            AdManager.loadAdMobInterstitial(adManager, activity);
      }

      @Override
      public void loadFacebook() {
            AdManager.loadFacebookInterstitial(adManager, activity);
      }

      @Override
      public void loadAdMobThenFacebook() {
            if (adManager.enabled) {
                  AppLogger.debug("AdManager", "Start load initInterstitialAd ADMOB");
                  // The listener goes in before loading so that this load's events reach it; it
                  // replaces any listener an earlier load left on the shared AdMobManager.
                  AdMobManager.getInstance().interstitialCallback = new AdMobInterstitialFallbackListener(adManager, activity);
                  AdMobManager.getInstance().loadInterstitial(activity, adManager.adKeys.adMob.interstitialKey);
            }
      }

      @Override
      public void loadFacebookThenAdMob() {
            if (adManager.enabled) {
                  AppLogger.debug("AdManager", "Start load initInterstitialAd Facebook if fail then "
                        + "load initInterstitialAd AdMob");

                  // On a Facebook failure, this listener starts AdMob with the plain listener, so
                  // each call makes at most two load attempts.
                  FacebookAdManager.getInstance().listener = new FacebookInterstitialFallbackListener(adManager, activity);
                  FacebookAdManager.getInstance()
                        .loadInterstitial(activity, adManager.adKeys.facebook.interstitialKey);
            }
      }
}
