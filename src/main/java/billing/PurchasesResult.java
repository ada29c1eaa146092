/*
 * Pairs a billing result with a purchase list in two final fields and gives the pair value
 * semantics: equals compares both fields, hashCode mixes both, and toString prints both.
 */
package billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List<Purchase> purchasesList;

    /**
     * The list is stored as passed, only cast from List<? extends Purchase>, so later changes to
     * it show through this object.
     */
    public PurchasesResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends Purchase> list) {
        this.billingResult = billingResult;
        this.purchasesList = (List<Purchase>) list;
    }

    @Override
    public boolean equals(@RecentlyNonNull Object obj) {
        // The same instance is always equal. Otherwise both fields are compared with Objects.equals.
        if (this != obj) {
            if (!(obj instanceof PurchasesResult)) {
                return false;
            }
            PurchasesResult purchasesResult = (PurchasesResult) obj;
            if (!java.util.Objects.equals(this.billingResult, purchasesResult.billingResult) || !java.util.Objects.equals(this.purchasesList, purchasesResult.purchasesList)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        BillingResult result = this.billingResult;
        int listHash = 0;
        // A null field counts as 0. With a result hash of 5 and a list hash of 7 the value is 5 *
        // 31 + 7 = 162, which keeps equal pairs hashing alike.
        int hashCode = (result != null ? result.hashCode() : 0) * 31;
        List<Purchase> list = this.purchasesList;
        if (list != null) {
            listHash = list.hashCode();
        }
        return hashCode + listHash;
    }

    @Override
    public String toString() {
        // Output looks like PurchasesResult(billingResult=..., purchasesList=[...]), using each
        // field's own toString, or null.
        StringBuilder builder = new StringBuilder("PurchasesResult(billingResult=");
        builder.append(this.billingResult);
        builder.append(", purchasesList=");
        builder.append(this.purchasesList);
        builder.append(")");
        return builder.toString();
    }
}
