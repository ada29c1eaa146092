// Stand-in for the ad SDK's signals message that a signal task writes its value into.
package app.ads;

public final class AdSignals {
	public String signalValue = "";

	public static void setSignalValue (AdSignals signals, String value) {
		signals.signalValue = value;
	}
}
