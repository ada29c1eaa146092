/*
 * The default methods forward straight to the abstract pair and pass the error text through
 * unchanged.
 */
package ads.facebook;

/**
 * Result of a Facebook native load. Implementers write onLoaded/onFailed; the loaders call the
 * onAd* forms.
 */
public interface NativeAdCallback {
    void onLoaded();

    void onFailed(String error);

    default void onAdLoaded() {
        onLoaded();
    }

    default void onAdFailed(String error) {
        onFailed(error);
    }
}
