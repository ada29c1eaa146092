// Stand-in for the ad SDK's listener of ad load results (j0).
package app.ads;

public interface md0 {
	void j0 (Object result);
}
