// Stand-in for the ad SDK's video-start notification listener.
package app.ads;

public interface VideoStartListener {
	void onVideoStartNotified ();
}
