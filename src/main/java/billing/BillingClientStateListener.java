/*
 * Callbacks for a billing connection: setup finished with a result, or service disconnected.
 */
package billing;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
    public abstract void onBillingServiceDisconnected();

    public abstract void onBillingSetupFinished(@NonNull BillingResult billingResult);
}
