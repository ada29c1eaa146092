// Stand-in for the ad SDK's playback session record.
package app.ads;

public abstract class co1 {
	public Object A;
	public Object f;

	public abstract void m (boolean released);
}
