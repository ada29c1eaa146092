// Stand-in for the feature-delivery internals' check that the store app, which hosts the install service, is present.
package r4;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ServiceAvailability {
	public static boolean isAvailable (Context context) {
		try {
			context.getPackageManager ().getPackageInfo ("com.android.vending", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
