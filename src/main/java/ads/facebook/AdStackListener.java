/*
 * Callback pair for a stack of native ads: one success and one failure.
 */
package ads.facebook;

/** Result of loading a stack of native ads. */
public interface AdStackListener {
    void onAdsLoaded();

    void onAdsFailed();
}
