/*
 * Shared base activity that runs ad setup, the remove-ads purchase flow and the grant of that
 * purchase. onCreate starts ad loading unless the REMOVE_ADS preference is set, and for non-splash
 * screens installs an app-open ad callback on a singleton, which onDestroy detaches again.
 * setupBillingFlow configures the shared BillingManager with listeners and a SkuDetailsQuery over
 * both SKUs, then starts its connection. The onSkuDetails callback validates the remove-ads item,
 * builds a buy-intent request, waits for it on the billing client and starts ProxyBillingActivity
 * with the returned pending intent, reporting each failure through notifyPurchasesUpdated.
 * onPurchasesResult then either acknowledges a purchase or calls grantRemoveAds, which stores the
 * flag, tells the ad managers and posts an EventBus event.
 */
package com.melbeto.file.recovery.base

import adevents.AdEventManager
import ads.manager.AdManager
import ads.AdsUtils
import ads.AdsVisibilityListener
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.PurchaseAcknowledgeListener
import appopen.AppOpenCallback
import bazooka.admob.AppOpenAdsUtils
import billing.AcknowledgeParams
import billing.BillingCallable
import billing.BillingResult
import billing.BillingResults
import billing.BuyIntentCallable
import billing.PurchaseFlowParams
import billing.TimeoutRunnable
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.melbeto.file.recovery.R
import com.melbeto.file.recovery.data.LogEvents
import com.melbeto.file.recovery.data.MessageEvent
import com.bazooka.firebasetrackerlib.TrackActions
import utils.AppLogger
import common.CommonUtils
import app.utils.PrefsHelper
import app.dispatch.TaskRunner
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.billing.BillingManager
import ads.manager.InterstitialLoadStrategy
import ads.manager.AdManager as InterstitialManager
import logging.BillingLogger
import org.json.JSONException
import org.json.JSONObject
import utils.toastCentre
import ui.SkuDetailsQuery
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Open so screens can extend it; it keeps the app-open callback it installed so that onDestroy can
 * tell whether that callback is still the one held by the shared singleton.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Compared by reference in onDestroy; it stays null for activities whose class name contains
     * SplashActivity, because onCreate never assigns it for them.
     */
    private var appOpenCallback: AppOpenCallback? = null

    /**
     * Reads the same REMOVE_ADS key that grantRemoveAds writes with commit; it is false until a
     * grant happens, so ads load by default.
     */
    fun hasRemovedAds(): Boolean = PrefsHelper.getBoolean("REMOVE_ADS", false)

    fun logEvent(action: LogEvents) = logEvent(this, action)

    /**
     * The bundle carries the runtime subclass's simple name, not BaseActivity, so each tracked
     * action can be told apart by the screen that logged it.
     */
    fun trackAction(actions: TrackActions) {
        val clsName = this.javaClass.simpleName
        val bundle = Bundle().apply { this.putString("cls_name_log", clsName) }
        TaskRunner.getInstance(this).logTrackAction(actions, bundle)
    }

    /**
     * The client is initialised and both listeners and readyCallback are assigned before
     * startConnection, which is called last.
     */
    fun setupBillingFlow() {
        // Both SKUs are queried, but onSkuDetails acts only on SKU_REMOVE_ADS; details for any
        // other SKU fall into the empty else branch.
        val skuList = ArrayList<String>().apply {
            this.add(SKU_REMOVE_ADS)
            this.add(SPECIAL_SKU)
        }

        // Lazily creates the shared BillingManager; each callback repeats this null check and uses
        // whatever instance is current when it runs.
        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager()
        }
        // Inside apply, this is the BillingManager, so this@BaseActivity is written wherever the
        // activity itself is needed.
        val billingManager = (BillingManager.instance as BillingManager).apply {
            this.initClient(this@BaseActivity)
            this.setupResultListener = BillingErrorListener()
            this.billingCallbacks = object : BillingManager.BillingCallbacks {
                override fun onSkuDetails(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
                    // A null or empty list means no SKU came back; the user only gets the error
                    // toast and no purchase starts.
                    if (skuDetailsList.isNullOrEmpty()) {
                        AppLogger.debug(TAG, "Item not available on store! Close App and Retry")
                        R.string.iap_purchase_error.toastCentre()
                    } else {
                        // The return at the end of the SKU_REMOVE_ADS branch leaves the whole
                        // callback, so entries after the first remove-ads entry are never
                        // examined.
                        for (details in skuDetailsList) {
                            val sku = details.sku
                            val price: String = details.price
                            AppLogger.debug(TAG, "SKU = $sku")
                            AppLogger.debug(TAG, "Price = $price")
                            when (sku) {
                                SKU_REMOVE_ADS -> {
                                    AppLogger.debug(TAG, "Show Purchase Item flow")
                                    if (BillingManager.instance == null) {
                                        BillingManager.instance = BillingManager()
                                    }
                                    val billingService = BillingManager.instance as BillingManager
                                    val activity: Activity = this@BaseActivity
                                    AppLogger.debug("BillingIapService1", "purchaseItem")

                                    // Validate the items of the purchase flow
                                    val flowSkuDetails = ArrayList<SkuDetails>()
                                    flowSkuDetails.add(details)
                                    if (flowSkuDetails.isEmpty()) {
                                        throw IllegalArgumentException("SkuDetails must be provided.")
                                    }
                                    for (index in 0 until flowSkuDetails.size) {
                                        if (flowSkuDetails[index] == null) {
                                            throw IllegalArgumentException("SKU cannot be null.")
                                        }
                                    }
                                    // Multi-item rule: every item must share the first item's type
                                    // and package name, except that a play_pass_subs item on
                                    // either side is exempt. Example: an inapp item with a subs
                                    // item throws, while play_pass_subs with inapp passes.
                                    if (flowSkuDetails.size > 1) {
                                        val firstSkuDetails = flowSkuDetails[0]
                                        val firstType = firstSkuDetails.type
                                        for (index in 0 until flowSkuDetails.size) {
                                            val otherDetails = flowSkuDetails[index]
                                            if (firstType != "play_pass_subs" && otherDetails.type != "play_pass_subs"
                                                && firstType != otherDetails.type
                                            ) {
                                                throw IllegalArgumentException("SKUs should have the same type.")
                                            }
                                        }
                                        val firstPackageName = firstSkuDetails.skuPackageName
                                        for (index in 0 until flowSkuDetails.size) {
                                            val otherDetails = flowSkuDetails[index]
                                            if (firstType != "play_pass_subs" && otherDetails.type != "play_pass_subs"
                                                && firstPackageName != otherDetails.skuPackageName
                                            ) {
                                                throw IllegalArgumentException("All SKUs must have the same package name.")
                                            }
                                        }
                                    }
                                    // The other request fields take neutral values (null, 0,
                                    // false), so hasSkuPackageName is the only one that can make
                                    // the request count as having extra parameters.
                                    val flowParams = PurchaseFlowParams()
                                    flowParams.hasSkuPackageName = flowSkuDetails[0].skuPackageName.isNotEmpty()
                                    flowParams.accountId = null
                                    flowParams.obfuscatedProfileId = null
                                    flowParams.oldSkuPurchaseToken = null
                                    flowParams.prorationMode = 0
                                    flowParams.skuDetailsList = flowSkuDetails
                                    flowParams.vrPurchaseFlow = false

                                    // With no billing client the code skips to the trailing return
                                    // and nothing is launched or reported.
                                    val client = billingService.billingClient
                                    if (client != null) {
                                        val clientImpl = client as BillingClientImpl
                                        // Each early exit below passes a ready-made BillingResults
                                        // value to notifyPurchasesUpdated and returns from
                                        // onSkuDetails without starting any activity.
                                        if (!clientImpl.isReady) {
                                            clientImpl.notifyPurchasesUpdated(BillingResults.serviceDisconnected)
                                            return
                                        }
                                        val purchaseList = ArrayList<SkuDetails>()
                                        purchaseList.addAll(flowParams.skuDetailsList)
                                        // The first item's type stands for the whole request; the
                                        // checks above keep every other item compatible with it.
                                        val firstDetails = purchaseList[0]
                                        val skuType = firstDetails.type
                                        // Only subscription items need the client's subscription
                                        // support; inapp items skip this check.
                                        if (skuType == "subs" && !clientImpl.subscriptionsSupported) {
                                            BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.")
                                            clientImpl.notifyPurchasesUpdated(BillingResults.subscriptionsNotSupported)
                                            return
                                        }
                                        // Any non-default flow parameter counts as extra. With the
                                        // values set above, this is true exactly when the first
                                        // SKU has a non-empty package name.
                                        val hasExtraParams = flowParams.vrPurchaseFlow || flowParams.accountId != null
                                                || flowParams.obfuscatedProfileId != null || flowParams.prorationMode != 0
                                                || flowParams.hasSkuPackageName
                                        if (hasExtraParams && !clientImpl.extraParamsSupported) {
                                            BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.")
                                            clientImpl.notifyPurchasesUpdated(BillingResults.extraParamsNotSupported)
                                            return
                                        }
                                        // Multi-item support is checked separately, after the
                                        // extra-params check, so a single-item request never
                                        // depends on it.
                                        if (purchaseList.size > 1 && !clientImpl.multiItemSupported) {
                                            BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.")
                                            clientImpl.notifyPurchasesUpdated(BillingResults.multiItemNotSupported)
                                            return
                                        }
                                        // Builds a comma-separated label for log lines; two items
                                        // give "A, B", with no trailing separator.
                                        var skuNames = ""
                                        for (index in 0 until purchaseList.size) {
                                            skuNames += purchaseList[index].toString()
                                            if (index < purchaseList.size - 1) {
                                                skuNames += ", "
                                            }
                                        }
                                        BillingLogger.verbose(
                                            "BillingClient",
                                            "Constructing buy intent for $skuNames, item type: $skuType"
                                        )
                                        // There are two request paths: with extra-params support,
                                        // a bundle-based BuyIntentCallable at a chosen API
                                        // version; otherwise a plain BillingCallable. Both run
                                        // through executeAsync with 5000 and the client's UI
                                        // handler.
                                        val future: Future<*>?
                                        if (clientImpl.extraParamsSupported) {
                                            // Build the buy intent request with the extra parameters
                                            val apiV9Supported = clientImpl.apiV9Supported
                                            val pendingPurchasesEnabled = clientImpl.pendingPurchasesEnabled
                                            val libraryVersion = clientImpl.libraryVersion
                                            val bundle = Bundle()
                                            // The bundle always carries the library version, while
                                            // every other key below is added only when its value
                                            // is non-default or non-empty.
                                            bundle.putString("playBillingLibraryVersion", libraryVersion)
                                            val prorationMode = flowParams.prorationMode
                                            if (prorationMode != 0) {
                                                bundle.putInt("prorationMode", prorationMode)
                                            }
                                            if (!TextUtils.isEmpty(flowParams.accountId)) {
                                                bundle.putString("accountId", flowParams.accountId)
                                            }
                                            if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                                bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId)
                                            }
                                            if (flowParams.vrPurchaseFlow) {
                                                bundle.putBoolean("vr", true)
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList(
                                                    "skusToReplace",
                                                    ArrayList(Arrays.asList(*arrayOf<String?>(null)))
                                                )
                                            }
                                            if (!TextUtils.isEmpty(flowParams.oldSkuPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken", flowParams.oldSkuPurchaseToken)
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null)
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null)
                                            }
                                            // Pending purchases are requested only when both
                                            // apiV9Supported and the client's
                                            // pendingPurchasesEnabled are set.
                                            if (apiV9Supported && pendingPurchasesEnabled) {
                                                bundle.putBoolean("enablePendingPurchases", true)
                                            }
                                            // These per-item lists run in parallel: index i of
                                            // each one belongs to purchaseList[i]. That is why
                                            // empty strings and 0 are still added for items that
                                            // have no value.
                                            val detailsTokens = ArrayList<String>()
                                            val offerIdTokens = ArrayList<String>()
                                            val offerIds = ArrayList<String>()
                                            val offerTypes = ArrayList<Int>()
                                            val serializedDocIds = ArrayList<String>()
                                            var hasOfferIdToken = false
                                            var hasOfferId = false
                                            var hasOfferType = false
                                            var hasSerializedDocId = false
                                            for (index in 0 until purchaseList.size) {
                                                val itemDetails = purchaseList[index]
                                                // Unlike the parallel lists, details tokens are
                                                // added only when present, so this list can be
                                                // shorter than purchaseList.
                                                if (itemDetails.json.optString("skuDetailsToken").isNotEmpty()) {
                                                    detailsTokens.add(itemDetails.json.optString("skuDetailsToken"))
                                                }
                                                val originalJson = itemDetails.originalJson
                                                var offerIdToken = ""
                                                // The offer token is read by parsing originalJson
                                                // again. A parse failure leaves it empty, so that
                                                // item contributes no token and the purchase goes
                                                // on.
                                                try {
                                                    offerIdToken = JSONObject(originalJson).optString("offer_id_token")
                                                } catch (e: JSONException) {
                                                }
                                                val offerId = itemDetails.json.optString("offer_id")
                                                val offerType = itemDetails.json.optInt("offer_type")
                                                val serializedDocId = itemDetails.json.optString("serializedDocid")
                                                offerIdTokens.add(offerIdToken)
                                                // Each has-flag ORs across items, so one non-empty
                                                // value anywhere sends the whole list. For example,
                                                // offer ids ["", "x"] are sent in full.
                                                hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                                                offerIds.add(offerId)
                                                hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                                                offerTypes.add(offerType)
                                                hasOfferType = hasOfferType or (offerType != 0)
                                                hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                                                serializedDocIds.add(serializedDocId)
                                            }
                                            if (detailsTokens.isNotEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                                            }
                                            // The offer token is the only per-item value that can
                                            // stop the flow: if any item has one and the client
                                            // lacks offerTokenSupported, the failure is reported
                                            // and the callback returns.
                                            if (hasOfferIdToken) {
                                                if (!clientImpl.offerTokenSupported) {
                                                    clientImpl.notifyPurchasesUpdated(BillingResults.offerTokenNotSupported)
                                                    return
                                                }
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                                            }
                                            if (hasOfferId) {
                                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                                            }
                                            if (hasOfferType) {
                                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                                            }
                                            if (hasSerializedDocId) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                            }
                                            // Remembered for the API version choice below, where
                                            // version 15 also needs the first SKU to have a
                                            // package name.
                                            val hasPackageName: Boolean
                                            if (!TextUtils.isEmpty(firstDetails.skuPackageName)) {
                                                bundle.putString("skuPackageName", firstDetails.skuPackageName)
                                                hasPackageName = true
                                            } else {
                                                hasPackageName = false
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null)
                                            }
                                            // The first item goes as the main SKU, and the rest go
                                            // in order into additionalSkus and additionalSkuTypes,
                                            // each sized purchaseList.size - 1.
                                            if (purchaseList.size > 1) {
                                                val additionalSkus = ArrayList<String>(purchaseList.size - 1)
                                                val additionalSkuTypes = ArrayList<String>(purchaseList.size - 1)
                                                for (index in 1 until purchaseList.size) {
                                                    additionalSkus.add(purchaseList[index].sku)
                                                    additionalSkuTypes.add(purchaseList[index].type)
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                            }
                                            // The proxy package is read from this activity's
                                            // launching intent. Its version name comes from
                                            // PackageManager, and a fixed text is stored when no
                                            // package by that name is installed.
                                            if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                                                val proxyPackage = activity.intent.getStringExtra("PROXY_PACKAGE")
                                                bundle.putString("proxyPackage", proxyPackage)
                                                try {
                                                    bundle.putString(
                                                        "proxyPackageVersion",
                                                        clientImpl.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                                    )
                                                } catch (e: PackageManager.NameNotFoundException) {
                                                    bundle.putString("proxyPackageVersion", "package not found")
                                                }
                                            }
                                            // Picks the highest version the flags allow: 15 needs
                                            // apiV15Supported and a package name, then 9 when
                                            // apiV9Supported, else 7 for a VR flow or 6. Example:
                                            // apiV15Supported with an empty package name and
                                            // apiV9Supported gives 9.
                                            val apiVersion: Int = if (clientImpl.apiV15Supported && hasPackageName) {
                                                15
                                            } else if (clientImpl.apiV9Supported) {
                                                9
                                            } else {
                                                if (flowParams.vrPurchaseFlow) 7 else 6
                                            }
                                            future = clientImpl.executeAsync(
                                                BuyIntentCallable(clientImpl, apiVersion, firstDetails, skuType, flowParams, bundle),
                                                5000L, null, clientImpl.uiHandler
                                            )
                                        } else {
                                            future = clientImpl.executeAsync(
                                                BillingCallable(clientImpl, firstDetails, skuType),
                                                5000L, null, clientImpl.uiHandler
                                            )
                                        }
                                        try {
                                            // Blocks the calling thread for up to 5000 ms waiting
                                            // for the result Bundle. A null future makes the !!
                                            // throw here, which lands in the generic Exception
                                            // branch.
                                            val result = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                            val resultCode = BillingLogger.getResponseCode(result, "BillingClient")
                                            BillingLogger.getDebugMessage(result, "BillingClient")
                                            // Any non-zero response code is wrapped in a fresh
                                            // BillingResult and reported; only code 0 goes on to
                                            // launch.
                                            if (resultCode != 0) {
                                                BillingLogger.warn(
                                                    "BillingClient",
                                                    "Unable to buy item, Error response code: $resultCode"
                                                )
                                                val billingResult = BillingResult()
                                                billingResult.responseCode = resultCode
                                                clientImpl.notifyPurchasesUpdated(billingResult)
                                                return
                                            }
                                            // The PendingIntent stored under BUY_INTENT is handed
                                            // to ProxyBillingActivity, which is started from this
                                            // activity.
                                            val intent = Intent(activity, ProxyBillingActivity::class.java)
                                            intent.putExtra("BUY_INTENT", result!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                            activity.startActivity(intent)
                                        } catch (e: TimeoutException) {
                                            BillingLogger.warn(
                                                "BillingClient",
                                                "Time out while launching billing flow: ; for sku: $skuNames; try to reconnect"
                                            )
                                            clientImpl.notifyPurchasesUpdated(BillingResults.serviceTimeout)
                                            return
                                        } catch (e: CancellationException) {
                                            BillingLogger.warn(
                                                "BillingClient",
                                                "Time out while launching billing flow: ; for sku: $skuNames; try to reconnect"
                                            )
                                            clientImpl.notifyPurchasesUpdated(BillingResults.serviceTimeout)
                                            return
                                        } catch (e: Exception) {
                                            BillingLogger.warn(
                                                "BillingClient",
                                                "Exception while launching billing flow: ; for sku: $skuNames; try to reconnect"
                                            )
                                            clientImpl.notifyPurchasesUpdated(BillingResults.serviceDisconnected)
                                            return
                                        }
                                        val launchResult = BillingResults.ok
                                    }
                                    // Reached after the remove-ads branch whatever its outcome,
                                    // ending the loop over skuDetailsList.
                                    return
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }

                // Only the first purchase of a code-0 result is examined. Code 1 and unlisted
                // codes show the error toast, and code 7 grants just like a completed purchase.
                override fun onPurchasesResult(responseCode: Int, purchases: List<Purchase>?) {
                    when {
                        responseCode == 0 && purchases != null -> {
                            val purchase = purchases[0]
                            val purchaseState = purchase.purchaseState
                            // State 1 either acknowledges or grants: an unacknowledged purchase is
                            // only acknowledged in this call and is not granted here. State 2
                            // shows the pending toast, and any other state does nothing.
                            if (purchaseState == 1) {
                                if (!purchase.isAcknowledged) {
                                    // Acknowledge the purchase before granting it
                                    if (BillingManager.instance == null) {
                                        BillingManager.instance = BillingManager()
                                    }
                                    val billingManager = BillingManager.instance as BillingManager
                                    val purchaseToken = purchase.purchaseToken
                                    val activity = this@BaseActivity
                                    // The listener receives every outcome, including the immediate
                                    // failures below, so acknowledgement results are handled in
                                    // PurchaseAcknowledgeListener.
                                    val listener = PurchaseAcknowledgeListener(activity)
                                    val acknowledgeParams = AcknowledgeParams()
                                    acknowledgeParams.purchaseToken = purchaseToken
                                    val client = billingManager.billingClient
                                    // With no billing client, nothing reaches the listener at all.
                                    if (client != null) {
                                        val clientImpl = client as BillingClientImpl
                                        // The checks run in order (client ready, non-empty token,
                                        // apiV9Supported), and only the first one that fails is
                                        // reported.
                                        if (!clientImpl.isReady) {
                                            listener.onAcknowledgeResult(BillingResults.serviceDisconnected)
                                        } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                                            BillingLogger.warn("BillingClient", "Please provide a valid purchase token.")
                                            listener.onAcknowledgeResult(BillingResults.invalidPurchaseToken)
                                        } else if (!clientImpl.apiV9Supported) {
                                            listener.onAcknowledgeResult(BillingResults.featureNotSupported)
                                        } else if (clientImpl.executeAsync(
                                                BillingCallable(clientImpl, acknowledgeParams, listener),
                                                30000L, TimeoutRunnable(listener), clientImpl.resolveHandler()
                                            ) == null
                                        ) {
                                            listener.onAcknowledgeResult(clientImpl.currentConnectionResult())
                                        }
                                    }
                                } else {
                                    AppLogger.debug(TAG, "BUY DONE ")
                                    grantRemoveAds(this@BaseActivity)
                                }
                            } else if (purchaseState == 2) {
                                AppLogger.debug(TAG, "BUY NOT DONE. PENDING")
                                R.string.iap_purchase_pending.toastCentre()
                            }
                        }
                        responseCode == 1 -> {
                            AppLogger.debug(TAG, "BUY CANCEL")
                            R.string.iap_purchase_error.toastCentre()
                        }
                        responseCode == 7 -> {
                            AppLogger.debug(TAG, "BUY ALREADY DONE")
                            grantRemoveAds(this@BaseActivity)
                        }
                        else -> run {
                            AppLogger.debug(TAG, "BUY OTHERS ERROR")
                            R.string.iap_purchase_error.toastCentre()
                        }
                    }
                }
            }
            this.readyCallback = SkuDetailsQuery(skuList, this)
            this.startConnection()
        }
    }

    /**
     * Ad setup is skipped entirely once ads are removed. The app-open callback is installed
     * regardless of that flag, for every subclass whose name does not contain SplashActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasRemovedAds()) {
            AdManager.getInstance()
            val adKeys = InterstitialManager.getInstance().keyAdParameter
            // Preparing, preloading and loading run only when the key parameter, or either of its
            // two keys, is null; with both keys present, this block is skipped.
            val hasAdKeys = (adKeys != null && adKeys.primaryAdKey != null && adKeys.secondaryAdKey != null)
            if (!hasAdKeys) {
                AdManager.getInstance().prepare(this@BaseActivity)
                AdManager.getInstance().preload(null)
                AdManager.getInstance().loadAds(this@BaseActivity, null)
            }
            AdManager.getInstance()
            val interstitialManager = InterstitialManager.getInstance()
            // Interstitial loading needs the manager enabled, isShowFull set and a connected
            // network; otherwise only a log line is written.
            if (interstitialManager.enabled) {
                AppLogger.info("AdManager", "Start load initInterstitialAd")
                if (interstitialManager.isShowFull && CommonUtils.isNetworkConnected(this)) {
                    AppLogger.info("AdManager", "Start callLoadAd()")
                    interstitialManager.callLoadAd(InterstitialLoadStrategy(interstitialManager, this))
                } else {
                    AppLogger.info("AdManager", "isShowFull = false or network not connect : Stop load initInterstitialAd")
                }
            }
        }
        if (!this.javaClass.simpleName.contains("SplashActivity")) {
            // The callback lives on a shared singleton, so the most recently created non-splash
            // activity owns it. also() keeps the reference that onDestroy compares against.
            AppOpenAdsUtils.getInstance().adCallback = object : AppOpenCallback {
                override
                fun onAdsClosed() {
                    AppLogger.debug("AppOpenAdsUtils", "BaseActivity: > onAdsClosed")
                    AdEventManager.getInstance().onAdClosed()
                }

                override fun onShowFromBackground() {
                    AppLogger.debug("AppOpenAdsUtils", "BaseActivity: > Show from Background")
                    // An app-open ad shown when the app returns from the background is tracked
                    // under this activity's class name through trackAction.
                    trackAction(TrackActions.AOA_SHOW_FROM_START)
                }
            }.also { appOpenCallback = it }
            // A new listener is assigned each time a non-splash activity is created; it copies
            // every ad visibility change into enableAppResumeWithActivity.
            AdsUtils.adsStateListener = AdsStateListener()
        }
    }

    override fun onDestroy() {
        // The singleton outlives this activity, so the callback set in onCreate is dropped here,
        // unless a newer activity has already set its own.
        val appOpenAdsUtils = AppOpenAdsUtils.getInstance()
        if (appOpenAdsUtils.adCallback === appOpenCallback) appOpenAdsUtils.adCallback = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "BaseActivity"
        /**
         * Matched by exact string against SkuDetails.sku in onSkuDetails, where only this SKU
         * starts a purchase.
         */
        private const val SKU_REMOVE_ADS = "premium.remove.ad"
        private const val SPECIAL_SKU = "test.purchase.item"
        const val DEFAULT_FLAG = 0

        /**
         * Reached both for a purchase that is already acknowledged and for response code 7, so it
         * can run more than once. Each run rewrites the same flag and posts the event again.
         */
        @JvmStatic
        fun grantRemoveAds(activity: BaseActivity) {
            logEvent(activity, LogEvents.FN_BUY_IAP)
            // Prefs are initialised on demand from PrefsHelper.context before the editor is taken,
            // since this can run before anything else has touched them.
            if (PrefsHelper.prefs == null) {
                PrefsHelper.init(PrefsHelper.context)
            }
            val editor: SharedPreferences.Editor = PrefsHelper.prefs!!.edit()
            editor.putBoolean("REMOVE_ADS", true)
            // commit writes synchronously, so hasRemovedAds already reads true when the ad
            // managers and subscribers are told below.
            editor.commit()
            AppOpenAdsUtils.getInstance().adsRemoved = true
            AdManager.getInstance().onAdsRemoved()
            // Posted only after the flag is stored, so a subscriber that checks hasRemovedAds sees
            // the new value.
            EventDispatcher.getDefault().post(MessageEvent(2))
            R.string.iap_purchase_successfully.toastCentre()
        }

        @JvmStatic
        fun logEvent(activity: BaseActivity, action: LogEvents, bundle: Bundle? = null) {
            TaskRunner.getInstance(activity).logEvent(action.name, null)
        }
    }

    /**
     * Every setup result leads to a toast: -2 selects the unsupported-device message, and any
     * other value selects the generic error message.
     */
    class BillingErrorListener : BillingManager.SetupResultListener {
        override fun onSetupResult(result: Int) {
            if (result == -2) {
                R.string.iap_not_support_device.toastCentre()
            } else {
                R.string.iap_error_others.toastCentre()
            }
        }
    }

    /**
     * AppOpenAdsUtils follows each reported visibility value, so app-resume ads are enabled or
     * disabled together with the other ads.
     */
    class AdsStateListener : AdsVisibilityListener {
        override fun onStateChanged(enabled: Boolean) {
            AppOpenAdsUtils.getInstance().enableAppResumeWithActivity = enabled
        }
    }
}
