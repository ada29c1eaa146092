/*
 * Single callback receiving a billing result together with a non-null string.
 */
package billing;

import androidx.annotation.NonNull;

public interface ConsumeResponseListener {
    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String str);
}
