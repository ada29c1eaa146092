/*
 * Queries the in-app purchases the billing client currently reports and hands them to
 * billing.purchasesCallback. The callback gets the purchase list on an OK or ITEM_ALREADY_OWNED
 * response, and null on any other response or when there is no client. Logging happens only while
 * billing.enabled is true.
 */
package com.jalberia.libIab

import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.queryPurchasesAsync
import utils.AppLogger

private val TAG = "BillingIapService1"

suspend fun queryOldPurchaseHistory(billing: BillingManager) {
    // With no billingClient, result is null, and the trailing elvis branch reports null to the
    // callback.
    val result =  billing.billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP)
    result?.let {
        if (billing.enabled) {
            AppLogger.d(TAG, "queryOldPurchaseHistory > result.responseCode  = ${result.billingResult.responseCode}")
            AppLogger.d(TAG, "result.purchasesList = ${result.purchasesList}")
        }

        // ITEM_ALREADY_OWNED counts as success too, so the list is forwarded. Every other code
        // gives the callback null rather than an empty list.
        if(result.billingResult.responseCode == BillingClient.BillingResponseCode.OK
            || result.billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            billing.purchasesCallback?.onPurchases(result.purchasesList)

            if (billing.enabled) {
                result.purchasesList.forEach { purchase ->
                    AppLogger.d(TAG, "======================")
                    AppLogger.d(TAG, "PURCHASE 0 = $purchase")
                    AppLogger.d(TAG, "PURCHASE ID = ${purchase.orderId}")
                    AppLogger.d(TAG, "PURCHASE Time = ${purchase.purchaseTime}")
                    AppLogger.d(TAG, "PURCHASE Token = ${purchase.purchaseToken}")
                    AppLogger.d(TAG, "PURCHASE SKUs = ${purchase.skus}")
                    AppLogger.d(TAG, "PURCHASE Signature= ${purchase.signature}")
                }
            }
        }else {
            billing.purchasesCallback?.onPurchases(null)
        }
    } ?: billing.purchasesCallback?.onPurchases(null)
}
