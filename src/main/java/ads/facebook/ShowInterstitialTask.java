/*
 * Runs as an AdLoader task that reads the manager's enabled flag, interstitialAd and listener only
 * when it executes. It then either calls show() on the ad or falls through to the listener's
 * onDismissed.
 */
package ads.facebook;

import com.facebook.ads.InterstitialAd;

import common.AdLoader;

/**
 * Shows the loaded, valid interstitial. In every other case, and also when show() returns false,
 * it reports onDismissed so the caller can continue as if the ad had closed.
 */
public class ShowInterstitialTask implements AdLoader.TaskCallback {
    public final FacebookAdManager manager;

    public ShowInterstitialTask(FacebookAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void execute() {
        if (manager.enabled) {
            InterstitialAd interstitialAd = manager.interstitialAd;
            if (interstitialAd != null) {
                // An ad that is loaded but invalidated is handled the same as a missing one.
                if (interstitialAd.isAdLoaded() && !manager.interstitialAd.isAdInvalidated()) {
                    if (!manager.interstitialAd.show()) {
                        // Every onDismissed call has a null-listener guard, so with no listener
                        // set the task simply ends.
                        if (manager.listener != null)
                            manager.listener.onDismissed();
                    }
                } else {
                    if (manager.listener != null)
                        manager.listener.onDismissed();
                }
            } else {
                if (manager.listener != null)
                    manager.listener.onDismissed();
            }
        } else {
            if (manager.listener != null)
                manager.listener.onDismissed();
        }
    }
}
