package billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

import billing.d_2;

/**
 * Captures every argument up front so the request can run later on another thread. The d_2
 * argument is not stored.
 */
public final class BuyIntentCallable implements Callable {
    public final b_2 client;
    public final int apiVersion;
    public final SkuDetails skuDetails;
    public final String skuType;
    public final Bundle extraParams;

    @Override
    public final Object call() throws RemoteException {
        b_2 billingClient = client;
        int version = apiVersion;
        SkuDetails details = skuDetails;
        String type = skuType;
        Bundle bundle = extraParams;
        // The package name comes from the client's e. The fifth argument is always null.
        return billingClient.f_3.T2(version, billingClient.e.getPackageName(), details.a(), type, null, bundle);
    }

    public BuyIntentCallable(b_2 client, int apiVersion, SkuDetails skuDetails, String skuType, d_2 params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }
}
