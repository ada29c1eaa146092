package com.melbeto.file.recovery.base

import android.os.Bundle
import android.os.Looper
import app.billing.BillingManager
import app.utils.PrefsHelper
import billing.BillingResults
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.InAppBillingService
import com.android.billingclient.api.Purchase
import com.melbeto.file.recovery.data.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The test's own store: it acknowledges any purchase token. */
class AcknowledgingStore : InAppBillingService {
    override fun acknowledgePurchase(apiVersion: Int, packageName: String, purchaseToken: String, extraParams: Bundle) =
        Bundle().apply { putInt("RESPONSE_CODE", 0) }

    override fun getSkuDetails(apiVersion: Int, packageName: String, type: String, skus: Bundle) = Bundle()
    override fun getBuyIntent(apiVersion: Int, packageName: String, sku: String, type: String, developerPayload: String?) = Bundle()
    override fun getBuyIntentExtraParams(apiVersion: Int, packageName: String, sku: String, type: String, developerPayload: String?, extraParams: Bundle) = Bundle()
    override fun consumePurchase(apiVersion: Int, packageName: String, purchaseToken: String) = 0
}

class MessageEvents {
    val received = mutableListOf<MessageEvent>()

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        received.add(event)
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseActivityBillingTest {

    @Test
    fun deliveredRemoveAdsPurchaseIsAcknowledgedAndRemovesAds() {
        BillingManager.instance = null
        PrefsHelper.put("REMOVE_ADS", false)
        val activity = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
        activity.setupBillingFlow()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PrefsHelper.getBoolean("REMOVE_ADS", true))

        val events = MessageEvents()
        EventBus.getDefault().register(events)
        val client = BillingManager.instance!!.billingClient as BillingClientImpl
        client.a = 2
        client.service = AcknowledgingStore()
        client.apiV9Supported = true
        val json = """{"productIds":["premium.remove.ad"],"purchaseState":1,"purchaseToken":"token"}"""
        client.deliverPurchases(BillingResults.ok, listOf(Purchase(json, "")))
        repeat(100) {
            if (!PrefsHelper.getBoolean("REMOVE_ADS", false)) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        EventBus.getDefault().unregister(events)

        assertTrue(PrefsHelper.getBoolean("REMOVE_ADS", false))
        assertEquals(listOf(MessageEvent(2)), events.received)
    }
}
