// Stand-in name (shrunk billing.h) for PurchasesResponseListener, whose callback it takes as a.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 extends PurchasesResponseListener {
	void a (BillingResult billingResult, List<Purchase> list);

	@Override
	default void onPurchasesResponse (BillingResult billingResult, List<Purchase> list) {
		a (billingResult, list);
	}
}
