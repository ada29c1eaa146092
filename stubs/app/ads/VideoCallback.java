// Stand-in for the ad SDK's video callback binder.
package app.ads;

import android.os.RemoteException;

public interface VideoCallback {
	void onVideoStartNotified () throws RemoteException;

	void onAdOpened () throws RemoteException;

	void onAdClosed () throws RemoteException;

	void onVideoStart () throws RemoteException;

	void onVideoComplete () throws RemoteException;

	void onVideoEnd () throws RemoteException;
}
