// Stand-in for Facebook Audience Network: a native banner ad.
package com.facebook.ads;

public class NativeBannerAd extends NativeAdBase {
}
