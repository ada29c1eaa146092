/*
 * Posted through AdLoader once a single native ad has loaded, this task binds that ad into a
 * layout. It reads all its state from the NativeAdListenerImpl that posted it. Filling is skipped
 * when the activity is gone or finishing, or when the loaded ad is not the one the listener
 * requested. It picks or inflates a layout by size and hands it to NativeAdManager.fillNativeAd.
 */
package ads.facebook;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import lansatix.AdSizeAdvanced;

import com.melbeto.file.recovery.R;
import com.facebook.ads.Ad;

import common.AdLoader;
import utils.AppLogger;
import reporting.ErrorReporter;

public class NativeAdFillTask implements AdLoader.TaskCallback {
    public final NativeAdListenerImpl listener;
    public final Ad ad;

    public NativeAdFillTask(NativeAdListenerImpl listener, Ad ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void execute() {
        // Fill only if the loaded ad is the one this listener requested
        if (listener.activity != null && !listener.activity.isFinishing() && listener.nativeAd == ad) {
            AppLogger.debug("FacebookAdvanced", "onAdLoaded > fill & show Ads " + System.currentTimeMillis());
            LayoutInflater inflater = LayoutInflater.from(listener.activity);
            // The caller's layout is used if one was given; otherwise one is inflated with
            // attachToRoot false, so fillNativeAd is what attaches it to the container.
            RelativeLayout loadedAds = listener.layout;
            if (listener.advanced == AdSizeAdvanced.HEIGHT_300DP) {
                if (loadedAds == null)
                    loadedAds = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, listener.container, false);
                // Any exception from filling, including one from a view id missing in the layout,
                // is printed and reported with the activity's simple class name, and the task ends
                // normally.
                try {
                    NativeAdManager.fillNativeAd(listener.manager, listener.activity, listener.nativeAd, listener.advanced, loadedAds, listener.container);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.report(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                }
            } else {
                // Any other size value, including null, uses the general native layout.
                if (loadedAds == null)
                    loadedAds = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, listener.container, false);
                try {
                    NativeAdManager.fillNativeAd(listener.manager, listener.activity, listener.nativeAd, listener.advanced, loadedAds, listener.container);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.report(listener.activity != null ? listener.activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                }
            }
        }
    }
}
