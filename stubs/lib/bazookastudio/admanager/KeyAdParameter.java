// Stand-in for the maker's ad library: the ad unit ids of each network.
package lib.bazookastudio.admanager;

public class KeyAdParameter {
    public static class Keys {
        public final String interstitialKey;
        public final String bannerKey;
        public final String nativeKey;
        public final String nativeBannerKey;

        public Keys(String interstitialKey, String bannerKey, String nativeKey, String nativeBannerKey) {
            this.interstitialKey = interstitialKey;
            this.bannerKey = bannerKey;
            this.nativeKey = nativeKey;
            this.nativeBannerKey = nativeBannerKey;
        }
    }

    public final Keys facebook;
    public final Keys adMob;

    public KeyAdParameter(Keys facebook, Keys adMob) {
        this.facebook = facebook;
        this.adMob = adMob;
    }

    public Keys getPrimaryAdKey() {
        return facebook;
    }

    public Keys getSecondaryAdKey() {
        return adMob;
    }
}
