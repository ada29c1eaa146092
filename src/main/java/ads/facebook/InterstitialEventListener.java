/*
 * Passes interstitial SDK events on to the manager's listener field, reading it at each event so a
 * listener set later still gets them. After a dismissal it reloads the same ad object with itself
 * as listener; on error it drops the manager's ad so the next load creates a new one. Impressions
 * are ignored.
 */
package ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import utils.AppLogger;

public class InterstitialEventListener implements InterstitialAdListener {
    public final FacebookAdManager manager;

    public InterstitialEventListener(FacebookAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        if (manager.listener != null)
            manager.listener.onDisplayed();
        AppLogger.debug("FacebookAd", "initInterstitialAd onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (manager.listener != null)
            manager.listener.onDismissed();
        AppLogger.debug("FacebookAd", "initInterstitialAd onInterstitialDismissed");
        // Preload the next interstitial
        manager.loadInterstitialAd(this);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The failed ad is dropped, so the next load call creates and loads a new one instead of
        // waiting on this one.
        manager.interstitialAd = null;
        if (manager.listener != null) {
            manager.listener.onFailed();
        }
        AppLogger.error("FacebookAd", "initInterstitialAd onError = " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Also fires when a reload started by a dismissal or by loadInterstitial finishes, so the
        // manager listener can see onAdLoaded more than once.
        if (manager.listener != null)
            manager.listener.onAdLoaded();
        AppLogger.debug("FacebookAd", "initInterstitialAd onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (manager.listener != null)
            manager.listener.onAdClicked();
        AppLogger.debug("FacebookAd", "initInterstitialAd onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
