// Stand-in for the ad SDK's rewarded-ad load listener.
package app.ads;

import com.google.android.gms.internal.ads.zzbcz;

public interface RewardEventListener {
	void onRewardedFailedToLoad (zzbcz error);
}
