// Stand-in for the feature-delivery internals' binder-to-interface converter.
package r4;

import android.os.IBinder;

public interface InterfaceFactory {
	Object asInterface (IBinder binder);
}
