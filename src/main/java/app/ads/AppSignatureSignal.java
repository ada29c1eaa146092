/*
 * Signal task that writes the app's signature into the builder's signal value. It first clears the
 * value to an empty string, then gets the signature for the context's package from a static cache.
 * The cached value is filled at most once, by a reflective call on method. Finally, under the
 * builder's lock, it stores g_2.b applied to the signature's bytes.
 */
package app.ads;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class AppSignatureSignal extends SignalTask {
    public static final ReferenceCache<String> signatureCache = new ReferenceCache<>(3, null);
    public final Context context;

    public AppSignatureSignal(SignalHelper signalHelper, SignalRequest request, int index, Context context) {
        super(signalHelper, "", "", request, index, 29);
        this.context = context;
    }

    @Override
    public final void populateAppSignature() throws IllegalAccessException, InvocationTargetException {
        ProtoBuilder secure = this.builder;
        // A built builder is copied before it is changed, so a message already handed out is not
        // altered, and the flag is cleared so later writes skip the copy.
        if (secure.isBuilt) {
            secure.copyOnWrite();
            secure.isBuilt = false;
        }
        AdSignals.setSignalValue((AdSignals) secure.instance, "");
        // The reflective lookup runs once per package; later calls reuse the cached value.
        AtomicReference<String> cachedSignature = signatureCache.getReference(this.context.getPackageName());
        if (cachedSignature.get() == null) {
            // Locking the package's own reference means threads checking different packages do not
            // block one another; the inner re-check stops a second thread from repeating the call
            // after the first has stored a result.
            synchronized (cachedSignature) {
                if (cachedSignature.get() == null) {
                    cachedSignature.set((String) method.invoke(null, this.context));
                }
            }
        }
        String signature = cachedSignature.get();
        synchronized (this.builder) {
            ProtoBuilder internal = this.builder;
            // getBytes uses the platform default charset.
            String string = com.google.android.gms.internal.ads.g_2.b(signature.getBytes(), true);
            if (internal.isBuilt) {
                internal.copyOnWrite();
                internal.isBuilt = false;
            }
            AdSignals.setSignalValue((AdSignals) internal.instance, string);
        }
    }
}
