/*
 * Turns a raw binder into a split-install service object. A same-process implementation found
 * under the service descriptor is returned as is; any other binder is wrapped in a
 * SplitInstallServiceProxy. A null binder yields null.
 */
package splitinstall;

import android.os.IBinder;
import android.os.IInterface;

import r4.InterfaceFactory;
import r4.SplitInstallService;
import r4.SplitInstallServiceProxy;

public final class BinderConverter implements InterfaceFactory {
    public static final BinderConverter INSTANCE = new BinderConverter();

    @Override
    public final Object asInterface(IBinder iBinder) {
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
            if (queryLocalInterface instanceof SplitInstallService) {
                return queryLocalInterface;
            }
            return new SplitInstallServiceProxy(iBinder);
        }
        return null;
    }
}
