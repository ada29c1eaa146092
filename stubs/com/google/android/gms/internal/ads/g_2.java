// Stand-in for the ad SDK's Base64 helper (shrunk g.b): web-safe or plain encoding, without line wraps.
package com.google.android.gms.internal.ads;

import android.util.Base64;

public final class g_2 {
	public static String b (byte[] bytes, boolean webSafe) {
		return Base64.encodeToString (bytes, webSafe ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP);
	}
}
