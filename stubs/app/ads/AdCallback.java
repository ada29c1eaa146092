// Stand-in for the ad SDK's ad event callback binder.
package app.ads;

import android.os.RemoteException;

public interface AdCallback {
	void onAdImpression () throws RemoteException;

	void onAdOpened () throws RemoteException;

	void onAdShown () throws RemoteException;

	void onAdClosed () throws RemoteException;
}
