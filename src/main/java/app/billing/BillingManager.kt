/*
 * Wraps one BillingClientImpl behind a lazily created shared instance and routes its results to
 * callbacks that callers set. initClient creates the client once, and only then does
 * startConnection do anything. startConnection either runs readyCallback directly or binds the
 * com.android.vending billing service and reports through a BillingSetupListener, which reads
 * readyCallback and setupCallback back from this manager. Purchase results arrive in a() and are
 * forwarded to listener, while queryPurchases sends a token-keyed request through the client's
 * async executor. Many properties are aliases of four underlying fields, so setting any alias
 * changes what the others return.
 */
package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import logging.BillingLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import billing.BillingResult
import billing.f_2
import billing.ConsumeResponseListener
import billing.j_2
import billing.n_2
import billing.BillingResults
import billing.t_2
import billing.w_2
import billing.z_2
import utils.AppLogger

class BillingManager(context: Context? = null) : j_2 {

    companion object {
        @JvmField
        var instance: BillingManager? = null

        /**
         * Synchronized so that concurrent first calls create a single instance. The instance is
         * built without a context, so initClient must still be called before startConnection does
         * anything.
         */
        @Synchronized
        fun getInstance(): BillingManager {
            return instance ?: BillingManager().also { instance = it }
        }

    }

    var billingClient: BillingClient? = null
    var readyCallback: Runnable? = null
    var listener: BillingCallbacks? = null
    var purchasesCallback: PurchasesListener? = null
    var setupCallback: SetupResultListener? = null
    var enabled: Boolean = true
    var isSubscription = false
    var onDisconnected: () -> Unit = {}
    /**
     * Each `by ::field` property reads and writes the named field directly, so setting intCallback
     * also changes setupResultListener and setupCallback.
     */
    var setupResultListener by ::setupCallback
    var intCallback by ::setupCallback
    var billingCallbacks by ::listener
    var purchaseListener by ::listener
    var productListener by ::listener
    var connectionListener by ::readyCallback
    var purchaseUpdateListener by ::purchasesCallback
    var isDebug by ::enabled
    /**
     * The setter stores an adapter in purchasesCallback that drops the purchase list and calls the
     * lambda. A later assignment to purchasesCallback or purchaseUpdateListener replaces that
     * adapter, and the reverse also holds, so the last assignment wins.
     */
    var onPurchasesLoaded: () -> Unit = {}
        set(value) {
            field = value
            purchasesCallback = object : PurchasesListener {
                override fun onPurchases(purchases: List<Purchase>?) = value()
            }
        }
    /**
     * Same pattern for setupCallback: the adapter drops the response code, and it replaces
     * whatever was set through setupResultListener or intCallback.
     */
    var onBillingUnavailable: () -> Unit = {}
        set(value) {
            field = value
            setupCallback = object : SetupResultListener {
                override fun onSetupResult(code: Int) = value()
            }
        }

    fun initialize(context: Context) = initClient(context)

    fun init(context: Context) = initClient(context)

    /**
     * Forwards the response code and list unchanged to listener.onPurchasesResult. With no
     * listener set, the result is only logged.
     */
    override fun a(
        billingResult: BillingResult,
        list: MutableList<Purchase>?) {
        AppLogger.debug(
            "BillingIapService1",
            "onPurchasesUpdated > responseCode = " + billingResult.responseCode
        )
        listener?.onPurchasesResult(billingResult.responseCode, list)
    }

    interface SetupResultListener {
        fun onSetupResult(code: Int)
    }

    interface BillingCallbacks {
        fun onSkuDetails(responseCode: Int, skuDetailsList: List<SkuDetails>?)
        fun onPurchasesResult(responseCode: Int, purchases: List<Purchase>?)
    }

    interface PurchasesListener {
        fun onPurchases(purchases: List<Purchase>?)
    }

    /**
     * If `billingClient` is null, `listener` is never called. A null result from `impl.executeAsync` means
     * the answer is given here with `impl.currentConnectionResult()`; otherwise this method reports nothing itself.
     */
    fun queryPurchases(purchaseToken: String, listener: ConsumeResponseListener) {
        val params = f_2()
        // The token is stored in params, and params.a is handed back in each listener call made
        // here.
        params.a = purchaseToken
        val client = billingClient
        if (client != null) {
            // The cast throws ClassCastException if billingClient holds any other BillingClient
            // implementation; initClient only ever creates BillingClientImpl.
            val impl = client as BillingClientImpl
            // A client that is not ready gets an immediate serviceDisconnected answer, and nothing
            // is queued.
            if (!impl.isReady) {
                listener.onConsumeResponse(BillingResults.serviceDisconnected, params.a)
            } else if (impl.executeAsync(w_2(impl, params, listener), 30000L, z_2(listener, params), impl.resolveHandler()) == null) {
                listener.onConsumeResponse(impl.currentConnectionResult(), params.a)
            }
        }
    }

    /**
     * Creates the client only when none exists, so later calls keep the first client even if they
     * pass another context. Returns this so that calls can be chained.
     */
    fun initClient(context: Context) : BillingManager {
        val client = billingClient
        if (client == null) {
            billingClient = BillingClientImpl(null, true, context, this)
        }
        return this
    }

    fun startConnection() {
        val client = billingClient
        // A client that is already ready skips the setup listener and runs readyCallback directly.
        if (client != null && client.isReady) {
            readyCallback?.run()
        } else {
            val current = billingClient
            if (current != null) {
                val setupListener = BillingSetupListener(this)
                val impl = current as BillingClientImpl
                if (impl.isReady) {
                    BillingLogger.verbose("BillingClient", "Service connection is valid. No need to re-initialize.")
                    setupListener.onBillingSetupFinished(BillingResults.ok)
                } else if (impl.a == 1) {
                    BillingLogger.warn("BillingClient", "Client is already in the process of connecting to billing service.")
                    setupListener.onBillingSetupFinished(BillingResults.alreadyConnecting)
                } else if (impl.a == 3) {
                    BillingLogger.warn(
                        "BillingClient",
                        "Client was already closed and can't be reused. Please create another instance."
                    )
                    setupListener.onBillingSetupFinished(BillingResults.serviceDisconnected)
                } else {
                    // The state is set to connecting before binding, so an overlapping call gets
                    // `BillingResults.alreadyConnecting` instead of binding twice.
                    impl.a = 1
                    val broadcastManager = impl.d
                    val receiver = broadcastManager.s as t_2
                    val context = broadcastManager.r as Context
                    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                    // Registration is skipped when receiver.b is already true, and the flag is set
                    // right after registering, so retried setups do not register the
                    // PURCHASES_UPDATED filter twice.
                    if (!receiver.b) {
                        context.registerReceiver(receiver.c.s as t_2, filter)
                        receiver.b = true
                    }
                    BillingLogger.verbose("BillingClient", "Starting in-app billing setup.")
                    // impl.g is built from the setup listener and passed to bindService as its
                    // ServiceConnection, so a successful bind reports back later and not from this
                    // method.
                    impl.g = n_2(impl, setupListener)
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    // Only the first matching service is tried, and only when it belongs to
                    // com.android.vending and has a class name.
                    val services = impl.context.packageManager.queryIntentServices(intent, 0)
                    if (services != null && services.isNotEmpty()) {
                        val serviceInfo = services[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            if ("com.android.vending" == packageName && name != null) {
                                val component = ComponentName(packageName, name)
                                val explicitIntent = Intent(intent)
                                explicitIntent.setComponent(component)
                                explicitIntent.putExtra("playBillingLibraryVersion", impl.libraryVersion)
                                // Flag 1 is Context.BIND_AUTO_CREATE.
                                if (impl.context.bindService(explicitIntent, impl.g, 1)) {
                                    BillingLogger.verbose("BillingClient", "Service was bonded successfully.")
                                    return
                                }
                                BillingLogger.warn("BillingClient", "Connection to Billing service is blocked.")
                            } else {
                                BillingLogger.warn("BillingClient", "The device doesn't have valid Play Store.")
                            }
                        }
                    }
                    // Every failed path ends here: no matching service, a null serviceInfo, the
                    // wrong package or a refused bind. Setting impl.a back to 0 lets a later
                    // startConnection try binding again, and the listener gets billingUnavailable.
                    impl.a = 0
                    BillingLogger.verbose("BillingClient", "Billing service unavailable on device.")
                    setupListener.onBillingSetupFinished(BillingResults.billingUnavailable)
                }
            }
        }
    }
}
