// Stand-in for the ad SDK's playback callback binder.
package app.ads;

import android.os.RemoteException;

import java.util.List;

public interface dt {
	void u3 (List<?> items) throws RemoteException;
}
