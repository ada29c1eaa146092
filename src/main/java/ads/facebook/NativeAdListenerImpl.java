/*
 * Listens to one NativeAd that showNativeAd created on demand, and keeps everything needed to
 * render it later. On load it posts a NativeAdFillTask carrying itself and the loaded ad, then
 * calls the callback. On error it passes the SDK message to the callback. Media download, click
 * and impression events only log or do nothing.
 */
package ads.facebook;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lansatix.AdSizeAdvanced;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import common.AdLoader;
import utils.AppLogger;

public class NativeAdListenerImpl implements NativeAdListener {

    public final NativeAdManager manager;
    public final NativeAdCallback callback;
    public final Activity activity;
    /**
     * The fill task compares this by identity with the ad that loaded, and fills only when they
     * match.
     */
    public final NativeAd nativeAd;
    public final RelativeLayout layout;
    public final AdSizeAdvanced advanced;
    public final LinearLayout container;

    public NativeAdListenerImpl(NativeAdManager manager, NativeAdCallback callback, Activity activity, NativeAd nativeAd, RelativeLayout layout, AdSizeAdvanced advanced, LinearLayout container) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.layout = layout;
        this.advanced = advanced;
        this.container = container;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        AppLogger.info("FacebookAdvanced", ">> onMediaDownloaded");

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        String message = adError.getErrorMessage();
        AppLogger.error("FacebookAdvanced", "reloadAds onError = " + message + ";errorCode = " + adError.getErrorCode());
        // The callback is optional, so a failure with no callback is only logged.
        if (callback != null)
            callback.onAdFailed(message);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AppLogger.info("FacebookAdvanced", "onAdLoaded");
        // The callback below runs after post returns, which may be before the posted fill task has
        // run.
        AdLoader.getInstance().post(new NativeAdFillTask(this, ad));
        if (callback != null)
            callback.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }
}
