// Stand-in for Facebook Audience Network: a native ad; a load ends in the SDK's "no fill" error.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        AdError.postNoFill(config.listener, this);
    }

    /**
     * Registers nothing in this stub, unlike the SDK, which tracks clicks and impressions on these
     * views.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }
}
