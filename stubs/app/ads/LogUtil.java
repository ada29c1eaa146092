// Stand-in for the ad SDK's client logger; writes to android.util.Log.
package app.ads;

import android.util.Log;

public final class LogUtil {
	public static void warn (String message, Throwable error) {
		Log.w ("Ads", message, error);
	}

	public static void info (String message, Throwable error) {
		Log.i ("Ads", message, error);
	}
}
