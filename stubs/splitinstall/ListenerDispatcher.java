// Stand-in for the ad SDK's listener dispatcher (shrunk into splitinstall): calls an action on a listener that may be unset.
package splitinstall;

import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerDispatcher {
	public static <T> void dispatch (AtomicReference<T> listener, Dispatch<? super T> action) {
		T current = listener.get ();
		if (current == null) {
			return;
		}
		try {
			action.dispatch (current);
		} catch (RemoteException e) {
			Log.w ("Ads", "#007 Could not call remote method.", e);
		} catch (NullPointerException e) {
			Log.i ("Ads", "NullPointerException occurs when invoking a method from a delegating listener.", e);
		}
	}

	public interface Dispatch<T> {
		void dispatch (T listener) throws RemoteException;
	}
}
