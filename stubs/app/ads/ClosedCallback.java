// Stand-in for the ad SDK's ad-closed callback binder.
package app.ads;

public interface ClosedCallback {
}
