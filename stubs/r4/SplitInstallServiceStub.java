// Stand-in for the feature-delivery internals' service stub: VALUE is the startInstall transaction code.
package r4;

import android.os.IBinder;

public final class SplitInstallServiceStub {
	public static final int VALUE = IBinder.FIRST_CALL_TRANSACTION;
}
