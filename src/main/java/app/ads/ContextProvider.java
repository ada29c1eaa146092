/*
 * Supplies a Context by casting the held provider to ContextSource and asking it. A provider of
 * any other type fails with ClassCastException. The module argument is not stored.
 */
package app.ads;

import android.content.Context;

public final class ContextProvider implements InstanceFactory {
    public final InstanceProvider<Context> contextSupplier;

    public ContextProvider(AdModule module, InstanceProvider<Context> contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    public final Context getContext() {
        return ((ContextSource) this.contextSupplier).getContext();
    }

    @Override
    public final Object get() {
        return ((ContextSource) this.contextSupplier).getContext();
    }
}
