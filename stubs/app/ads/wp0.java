// Stand-in for the ad SDK's task runner (a).
package app.ads;

public interface wp0 {
	void a ();
}
