// Stand-in for the Play Billing library's client type (com.android.billingclient.api.BillingClient).
package com.android.billingclient.api;

public abstract class BillingClient {
    public abstract boolean isReady();

    public abstract void endConnection();

    /**
     * Unlike the library, SkuType lacks SUBS.
     */
    public @interface SkuType {
        String INAPP = "inapp";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int ITEM_ALREADY_OWNED = 7;
    }
}
