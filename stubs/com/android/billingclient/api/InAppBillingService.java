// Stand-in for the store's in-app billing service interface; nothing implements it here, as no store service binds.
package com.android.billingclient.api;

import android.os.Bundle;

public interface InAppBillingService {
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams);

    Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extraParams);

    int consumePurchase(int apiVersion, String packageName, String purchaseToken);
}
