/*
 * Loads Facebook Audience Network interstitial and banner ads through one lazily created shared
 * instance. Interstitial state is a single InterstitialAd plus the timeoutScheduled flag:
 * loadInterstitial picks one of four paths from that state, and InterstitialEventListener passes
 * SDK events on to the listener field. Each banner load builds a new AdView at a mapped size, puts
 * it into the container only once it loads, and records it in bannerViews under its key.
 */
package ads.facebook;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lansatix.AdSizeBanner;
import lansatix.myinterface.AdNetworks;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import callback.AdLoadCallback;
import common.AdLoader;
import utils.AppLogger;

import java.util.HashMap;

public class FacebookAdManager {
    /**
     * Set on the first getInstance call; the constructor is public as well, so callers can still
     * create separate instances.
     */
    public static FacebookAdManager instance;
    /**
     * When false, both load methods return at once and no callback is called.
     */
    public boolean enabled = true;
    /**
     * Gets events both from loadInterstitial and from InterstitialEventListener; it may be null,
     * and every call site checks it.
     */
    public InterstitialCallback listener;


    public interface InterstitialCallback {
        void onDismissed();
        void onAdLoaded();
        void onAdClicked();
        void onDisplayed();
        void onFailed();
    }

    public static FacebookAdManager getInstance() {
        if (instance == null)
            instance = new FacebookAdManager();
        return instance;
    }

    /**
     * Keyed by keyManager; a later banner load with the same key replaces the stored view.
     */
    public HashMap<String, com.facebook.ads.AdView> bannerViews;

    public InterstitialAd interstitialAd;
    /**
     * Keeps at most one timeout task pending; the task clears it when it runs.
     */
    public boolean timeoutScheduled;

    public FacebookAdManager() {
        bannerViews = new HashMap<>();
        timeoutScheduled = false;
    }

    /**
     * This never shows the ad. It reports readiness through listener.onAdLoaded,
     * reloads an invalidated ad, waits on one still loading, or creates and starts the first load.
     */
    public void loadInterstitial(final Activity activity, final String placementKey) {
        if (!enabled) return;
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                AppLogger.info("FacebookAd", "initInterstitialAd ready for show");
                if (listener != null)
                    listener.onAdLoaded();
            } else if (interstitialAd.isAdLoaded() && interstitialAd.isAdInvalidated()) {
                // Loaded but invalidated: the same ad object is reloaded with a new event
                // listener, and readiness is reported later through that listener.
                AppLogger.info("FacebookAd", "initInterstitialAd isAdInvalidated()");
                loadInterstitialAd(new InterstitialEventListener(this));
            } else {
                AppLogger.info("FacebookAd", "initInterstitialAd still loading...");
                // Example: two calls while the ad is loading schedule only one timeout; the second
                // call only logs.
                if (!timeoutScheduled) {
                    timeoutScheduled = true;
                    // Report a failure if the ad is still not loaded when the timeout fires
                    AdLoader.getInstance().postDelayed(new AdLoader.TaskCallback() {
                        @Override
                        public void execute() {
                            // Cleared first so that a call made after this point can schedule a
                            // new timeout.
                            timeoutScheduled = false;
                            // Only isAdLoaded is checked here; when it is true nothing is reported
                            // from this task, since the load listener has already been told.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                AppLogger.info("FacebookAd", "initInterstitialAd ready for show (in TimeOut Progress)");
                            } else {
                                AppLogger.error("FacebookAd", "initInterstitialAd TIMEOUT > Return Failed...");
                                if (listener != null)
                                    listener.onFailed();
                            }
                        }
                    }, 6000);
                }
            }
        } else {
            // Later calls reuse this object, so their placementKey is ignored until
            // InterstitialEventListener.onError sets the field back to null.
            interstitialAd = new InterstitialAd(activity, placementKey);
            loadInterstitialAd(new InterstitialEventListener(this));
            AppLogger.info("FacebookAd", "initInterstitialAd NEW LOADING...");
        }
    }

    public void loadBanner(final Activity activity, final String placementKey, final LinearLayout bannerContainer, final AdSizeBanner adSize,
                           final AdLoadCallback callback, final String keyManager) {
        AppLogger.info("AdManager", "Facebook : Start load banner");
        if (!enabled) return;
        com.facebook.ads.AdSize size;
        if (adSize != null) {
            // Adaptive and 50dp map to the 50-high banner, 100dp to the 90-high banner, any other
            // value to the 250 rectangle; null falls back to the 50-high banner.
            if (adSize == AdSizeBanner.HEIGHT_ADAPTIVE_BANNER || adSize == AdSizeBanner.HEIGHT_50DP)
                size = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
            else if (adSize == AdSizeBanner.HEIGHT_100DP)
                size = com.facebook.ads.AdSize.BANNER_HEIGHT_90;
            else
                size = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
        } else {
            size = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        }
        // A new AdView is made on every call; earlier views are not reused.
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, placementKey, size);

        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                AppLogger.error("AdManager", "Facebook : Load banner error keyManager = " + keyManager + "\t AdError = " + adError.getErrorMessage());
                if (callback != null)
                    callback.onFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AppLogger.info("AdManager", "Facebook : Load banner done keyManager = " + keyManager);
                // Android's addView throws IllegalStateException if the view already has a parent,
                // so it is detached first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                    AppLogger.info("AdManager", "Facebook : Remove adView");
                }
                // Clears the container so that only this banner is shown in it.
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
                if (callback != null)
                    callback.onLoaded(AdNetworks.FACEBOOK);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        // Only non-empty keys are stored, and the view is stored before its load has finished.
        if (keyManager != null && keyManager.length() > 0) {
            bannerViews.put(keyManager, adView);
        }
    }

    /**
     * Sends a load request to the current interstitial with the given listener; if there is no ad
     * object it only logs, and no callback fires.
     */
    public final void loadInterstitialAd(InterstitialAdListener listener) {
        if (interstitialAd != null) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
            AppLogger.info("FacebookAd", "initInterstitialAd START LOAD");
        } else {
            AppLogger.info("FacebookAd", "InterstitialAd is NULL");
        }
    }
}
