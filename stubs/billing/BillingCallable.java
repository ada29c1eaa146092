// Stand-in for the Play Billing library's buy-intent and acknowledge requests, run by BillingClientImpl.executeAsync.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

import logging.BillingLogger;

public final class BillingCallable implements Callable<Object> {
    private final BillingClientImpl client;
    private final SkuDetails skuDetails;
    private final String skuType;
    private final AcknowledgeParams params;
    private final AcknowledgeListener listener;

    public BillingCallable(BillingClientImpl client, SkuDetails skuDetails, String skuType) {
        this(client, skuDetails, skuType, null, null);
    }

    public BillingCallable(BillingClientImpl client, AcknowledgeParams params, AcknowledgeListener listener) {
        this(client, null, null, params, listener);
    }

    private BillingCallable(BillingClientImpl client, SkuDetails skuDetails, String skuType,
                            AcknowledgeParams params, AcknowledgeListener listener) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        String packageName = client.context.getPackageName();
        if (params == null) {
            return client.service.getBuyIntent(3, packageName, skuDetails.getSku(), skuType, null);
        }
        Bundle answer = client.service.acknowledgePurchase(9, packageName, params.purchaseToken, new Bundle());
        BillingResult result = new BillingResult();
        result.responseCode = BillingLogger.getResponseCode(answer, "BillingClient");
        client.uiHandler.post(() -> listener.onAcknowledgeResult(result));
        return null;
    }
}
