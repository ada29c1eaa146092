// Stand-in for the ad SDK's app-event listener interface (shrunk c2).
package com.google.android.gms.internal.ads;

import app.ads.RewardData;

public interface c2_2 {
	void onAppEvent (RewardData rewardData, String name, String data);
}
