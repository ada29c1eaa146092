// Stand-in for the ad SDK's client logger (zzj = error); writes to android.util.Log.
package app.ads;

import android.util.Log;

public final class k20 {
	public static void zzj (String message, Throwable error) {
		Log.e ("Ads", message, error);
	}
}
