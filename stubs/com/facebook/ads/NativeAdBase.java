// Stand-in for Facebook Audience Network: the common part of native ads; an unloaded ad has no assets.
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {ALL}

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            if (view != null) view.setTag(tag);
        }
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    /**
     * Fixed at false in this stub, where Audience Network answers true once a load has succeeded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
