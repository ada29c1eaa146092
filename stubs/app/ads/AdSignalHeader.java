// Stand-in for the ad SDK's signal header message; an unset header reads as its default instance.
package app.ads;

public final class AdSignalHeader {
	private static final AdSignalHeader DEFAULT_INSTANCE = new AdSignalHeader ();

	public static AdSignalHeader getDefaultInstance () {
		return DEFAULT_INSTANCE;
	}
}
