// Stand-in for the ad SDK's playback state holder.
package app.ads;

public final class il1 {
	public Object b;
	public Object c;
}
