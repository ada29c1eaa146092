// Stand-in for the ad SDK's callback holder; d tells whether a callback is pending.
package app.ads;

public final class xb0 {
	public boolean d;
}
