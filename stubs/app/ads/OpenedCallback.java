// Stand-in for the ad SDK's ad-opened callback binder.
package app.ads;

public interface OpenedCallback {
}
