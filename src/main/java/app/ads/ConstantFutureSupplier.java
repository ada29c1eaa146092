/*
 * Each supply call returns c0_2.b applied to ConstantSignal.INSTANCE, and INSTANCE gives callers
 * one shared supplier.
 */
package app.ads;

public final class ConstantFutureSupplier implements FutureSupplier {
    public static final FutureSupplier INSTANCE = new ConstantFutureSupplier();

    @Override
    public final PendingResult supply() {
        return com.google.android.gms.internal.ads.c0_2.b(ConstantSignal.INSTANCE);
    }
}
