package billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;


/**
 * Captures every argument up front so the request can run later on another thread. The params
 * argument is not stored.
 */
public final class BuyIntentCallable implements Callable {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final SkuDetails skuDetails;
    public final String skuType;
    public final Bundle extraParams;

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl billingClient = client;
        int version = apiVersion;
        SkuDetails details = skuDetails;
        String type = skuType;
        Bundle bundle = extraParams;
        // The package name comes from the client's context. The fifth argument is always null.
        return billingClient.service.getBuyIntentExtraParams(version, billingClient.context.getPackageName(), details.getSku(), type, null, bundle);
    }

    public BuyIntentCallable(BillingClientImpl client, int apiVersion, SkuDetails skuDetails, String skuType, PurchaseFlowParams params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }
}
