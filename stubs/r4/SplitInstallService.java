// Stand-in for the feature-delivery internals' split install service binder interface.
package r4;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface SplitInstallService extends IInterface {
	void startInstall (String packageName, List<Bundle> modules, Bundle options, ServiceCallbackStub callback) throws RemoteException;
}
