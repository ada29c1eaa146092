// Stand-in for the ad SDK's loader of ads of type AdT through components R.
package app.ads;

public interface AdLoader<R extends AdComponent<AdT>, AdT extends AdBase> {
}
