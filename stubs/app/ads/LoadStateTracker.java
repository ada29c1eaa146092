// Stand-in for the ad SDK's load-state tracker that hears when an ad is closed.
package app.ads;

public interface LoadStateTracker {
	void notifyClosed ();
}
