// Stand-in for the ad SDK's ad lifecycle listener marker.
package app.ads;

public interface AdLifecycleListener {
}
