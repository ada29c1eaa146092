// Stand-in for the ad SDK's overlay callback binder.
package app.ads;

public interface OverlayCallback {
}
