/*
 * Holds a package name and, only when the service is available, a connection manager. The manager
 * binds to the split-install service in the com.android.vending package through a shared intent
 * and uses BinderConverter to turn binders into service objects.
 */
package splitinstall;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import r4.Logger;
import r4.ServiceAvailability;
import r4.ServiceConnectionManager;

public final class SplitInstallClient {
    public static final Logger logger = new Logger("SplitInstallService");
    /**
     * Null when the availability check fails during construction.
     */
    @Nullable
    @VisibleForTesting
    public ServiceConnectionManager binder;
    public static final Intent bindIntent = new Intent("com.google.android.play.core.splitinstall.BIND_SPLIT_INSTALL_SERVICE").setPackage("com.android.vending");
    public final String packageName;

    public SplitInstallClient(Context context, String packageName) {
        this.packageName = packageName;
        if (ServiceAvailability.isAvailable(context)) {
            Context applicationContext = context.getApplicationContext();
            // Prefers the application context so the manager does not keep a shorter-lived context
            // alive. The given context is used if the application context is null.
            if (applicationContext != null) {
                context = applicationContext;
            }
            this.binder = new ServiceConnectionManager(context, logger, "SplitInstallService", bindIntent, BinderConverter.INSTANCE, null);
        }
    }
}
