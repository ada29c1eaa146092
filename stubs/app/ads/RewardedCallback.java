// Stand-in for the ad SDK's rewarded-ad callback binder.
package app.ads;

import android.os.RemoteException;

public interface RewardedCallback {
	void onVideoStartNotified () throws RemoteException;
}
