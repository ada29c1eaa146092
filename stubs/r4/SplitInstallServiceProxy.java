// Stand-in for the feature-delivery internals' proxy that sends SplitInstallService calls through a remote binder.
package r4;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Sends startInstall's arguments, after the interface token, as a one-way transaction with no
 * reply parcel.
 */
public final class SplitInstallServiceProxy implements SplitInstallService {
	private final IBinder remote;

	public SplitInstallServiceProxy (IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder () {
		return remote;
	}

	@Override
	public void startInstall (String packageName, List<Bundle> modules, Bundle options, ServiceCallbackStub callback) throws RemoteException {
		Parcel data = Parcel.obtain ();
		try {
			data.writeInterfaceToken ("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
			data.writeString (packageName);
			data.writeTypedList (modules);
			data.writeBundle (options);
			data.writeStrongBinder (callback);
			remote.transact (SplitInstallServiceStub.VALUE, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle ();
		}
	}
}
