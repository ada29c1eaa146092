// Stand-in for the ad SDK's video event listener.
package app.ads;

public interface VideoEventListener {
	void onVideoStart ();

	void onVideoComplete ();

	void onVideoEnd ();
}
