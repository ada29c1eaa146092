package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.h_2;

/**
 * Wraps each callback's result and purchase list in one PurchasesResult and passes it to the
 * delegate.
 */
public final class PurchasesUpdateAdapter implements h_2 {
    public final f8.q_2 delegate;

    public final void a(BillingResult billingResult, List<Purchase> list) {
        // Both arguments go through c2.r_2.f with their names before wrapping.
        c2.r_2.f(billingResult, "billingResult");
        c2.r_2.f(list, "purchases");
        PurchasesResult purchasesResult = new PurchasesResult(billingResult, list);
        delegate.k0(purchasesResult);
    }

    public PurchasesUpdateAdapter(f8.q_2 purchaseDispatcher) {
        this.delegate = purchaseDispatcher;
    }
}
