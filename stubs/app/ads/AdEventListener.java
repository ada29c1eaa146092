// Stand-in for the ad SDK's ad listener base class: every event is optional.
package app.ads;

import com.google.android.gms.internal.ads.zzbcz;

public abstract class AdEventListener {
	public void onAdClicked () {
	}

	public void onAdClosed () {
	}

	public void onAdFailedToLoad (zzbcz error) {
	}

	public void onAdImpression () {
	}

	public void onAdOpened () {
	}
}
