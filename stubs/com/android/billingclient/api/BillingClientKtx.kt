// Stand-in for the Play Billing library's Kotlin extension queryPurchasesAsync: no store, so the query finds nothing.
package com.android.billingclient.api

import billing.BillingResults
import billing.PurchasesResult

/**
 * Ignores skuType and always gives an empty list in this stub, unlike Play Billing, which returns
 * the purchases the user owns.
 */
suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult =
    PurchasesResult(if (isReady) BillingResults.ok else BillingResults.serviceDisconnected, emptyList<Purchase>())
