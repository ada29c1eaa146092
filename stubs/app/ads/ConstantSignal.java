// Stand-in for the ad SDK's constant signal value.
package app.ads;

public final class ConstantSignal {
	public static final ConstantSignal INSTANCE = new ConstantSignal ();
}
