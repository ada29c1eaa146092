/*
 * Asks the billing service for in-app product listings and reports back through BillingManager's
 * listener. run checks the client first, and then the slow service call goes into a callable that
 * the client runs asynchronously. The answer is posted back on the client's UI handler.
 */
package ui

import android.os.Bundle
import app.billing.BillingManager
import billing.BillingResults
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.SkuDetails
import logging.BillingLogger
import java.util.concurrent.Callable

/**
 * Run once billing is connected: asks the store for the listings of skus and hands the answer
 * code and listings to the wrapper's callbacks on the main thread.
 */
class SkuDetailsQuery(private val skus: ArrayList<String>, private val billingManager: BillingManager) : Runnable {
    override fun run() {
        // Any other client type returns at once, and no callback fires.
        val client = billingManager.billingClient as? BillingClientImpl ?: return
        if (!client.isReady) {
            // The listener gets the disconnected response code and a null list, so it must accept
            // null listings.
            billingManager.listener?.onSkuDetails(BillingResults.serviceDisconnected.responseCode, null)
            return
        }
        val query = Callable {
            val request = Bundle().apply { putStringArrayList("ITEM_ID_LIST", skus) }
            // A blocking call to the service, which is why it sits inside the callable and not on
            // the calling thread.
            val answer = client.service.getSkuDetails(3, client.context.packageName, BillingClient.SkuType.INAPP, request)
            val code = BillingLogger.getResponseCode(answer, "BillingClient")
            // A null answer or a missing DETAILS_LIST gives null listings; otherwise each JSON
            // string becomes one SkuDetails.
            val details = answer?.getStringArrayList("DETAILS_LIST")?.map { SkuDetails(it) }
            client.uiHandler.post { billingManager.listener?.onSkuDetails(code, details) }
        }
        // Hands the query to the client to run asynchronously, with 30000 milliseconds passed as
        // its time value.
        client.executeAsync(query, 30000L, null, client.uiHandler)
    }
}
