/*
 * Turns the listener callback into a coroutine result: onPurchasesResponse checks both arguments,
 * wraps them in a PurchasesResult and completes the deferred given at construction, which resumes
 * whoever awaits it.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

public final class PurchasesUpdateAdapter implements PurchasesResponseListener {
    public final CompletableDeferred<PurchasesResult> delegate;

    @Override
    public final void onPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // Both arguments go through Kotlin's parameter null check with their names before wrapping.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchases");
        PurchasesResult purchasesResult = new PurchasesResult(billingResult, list);
        // complete() takes effect only once. A later response returns false and leaves the first
        // result in place.
        delegate.complete(purchasesResult);
    }

    public PurchasesUpdateAdapter(CompletableDeferred<PurchasesResult> purchaseDispatcher) {
        this.delegate = purchaseDispatcher;
    }
}
