// Stand-in for the ad SDK's futures helper (shrunk c0.b): a result that is already complete.
package com.google.android.gms.internal.ads;

import app.ads.PendingResult;

public final class c0_2 {
	public static <V> PendingResult<V> b (V value) {
		PendingResult<V> result = new PendingResult<> ();
		result.complete (value);
		return result;
	}
}
