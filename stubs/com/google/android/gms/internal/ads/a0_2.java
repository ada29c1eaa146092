// Stand-in for the ad SDK's session event store: names seen (g), SDK version (f), ping base URL (b); pings are only logged here.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class a0_2 {
	public final Set<String> g = new HashSet<> ();
	public String f = "";
	public String b = "";

	public String a (String url, Map<String, String> params) {
		Uri.Builder builder = Uri.parse (url).buildUpon ();
		for (Map.Entry<String, String> param : params.entrySet ()) {
			builder.appendQueryParameter (param.getKey (), param.getValue ());
		}
		return builder.build ().toString ();
	}

	public void b (String url, Object unused) {
		Log.d ("Ads", "Ping not sent (no ad server): " + url);
	}
}
