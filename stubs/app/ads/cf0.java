// Stand-in for the ad SDK's listener that a view owner calls (zza).
package app.ads;

public interface cf0 {
	void zza ();
}
