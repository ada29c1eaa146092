// Stand-in for the ad SDK's lifecycle receiver (zzi).
package app.ads;

public interface qt {
	void zzi ();
}
