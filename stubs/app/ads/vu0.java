// Stand-in for the ad SDK's event dispatcher (b).
package app.ads;

public interface vu0 {
	void b ();
}
