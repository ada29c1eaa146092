// Stand-in for the ad SDK's holder of a playback callback (r).
package app.ads;

public final class jl {
	public dt r;
}
