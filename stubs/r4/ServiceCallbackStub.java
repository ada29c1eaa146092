// Stand-in for the feature-delivery internals' callback binder that the install service answers through.
package r4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ServiceCallbackStub extends Binder implements IInterface {
	@Override
	public IBinder asBinder () {
		return this;
	}
}
