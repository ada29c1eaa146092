// Stand-in for the ad SDK's ping sender: this host has no ad server, so the payload is only logged.
package app.ads;

import android.util.Log;

public final class PayloadSender {
	public PayloadSender (Object context) {
	}

	public void send (String payload) {
		Log.d ("Ads", "Ping not sent (no ad server): " + payload);
	}
}
