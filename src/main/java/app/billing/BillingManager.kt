package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import c3.a_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import billing.e_2
import billing.f_2
import billing.g_2
import billing.j_2
import billing.n_2
import billing.o_2
import billing.t_2
import billing.w_2
import billing.z_2
import logging.AppLogger

class BillingManager private constructor() : j_2 {

    companion object {
        @JvmField
        var instance: BillingManager? = null

        /**
         * The lock covers only this lazy creation. `instance` is a public field, so code that
         * assigns it directly bypasses the lock.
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

    /**
     * Forwards the response code and the purchase list unchanged to `listener`. The list may be
     * null, and the call is dropped while `listener` is null.
     */
    override fun a(
        billingResult: e_2,
        list: MutableList<Purchase>?) {
        AppLogger.debug(
            "BillingIapService1",
            "onPurchasesUpdated > responseCode = " + billingResult.a
        )
        listener?.onPurchasesResult(billingResult.a, list)
    }

    interface SetupResultListener {
        fun onSetupResult(code: Int)
    }

    interface BillingCallbacks {
        fun onSkuDetails(responseCode: Int, skuDetailsList: MutableList<SkuDetails>?)
        fun onPurchasesResult(responseCode: Int, purchases: MutableList<Purchase>?)
    }

    interface PurchasesListener {
        fun onPurchases(purchases: List<Purchase>)
    }

    /**
     * If `billingClient` is null, `listener` is never called. A null result from `impl.e` means
     * the answer is given here with `impl.d()`; otherwise this method reports nothing itself.
     */
    fun queryPurchases(purchaseToken: String, listener: g_2) {
        val params = f_2()
        params.a = purchaseToken
        val client = billingClient
        if (client != null) {
            val impl = client as BillingClientImpl
            if (!impl.isReady) {
                listener.a(o_2.l, params.a)
            } else if (impl.e(w_2(impl, params, listener), 30000L, z_2(listener, params), impl.b()) == null) {
                listener.a(impl.d(), params.a)
            }
        }
    }

    /**
     * Builds the client once; later calls keep the first client and ignore `context`. Returns this
     * for chaining.
     */
    fun initClient(context: Context) : BillingManager {
        val client = billingClient
        if (client == null) {
            billingClient = BillingClientImpl(null, true, context, this)
        }
        return this
    }

    /**
     * When already ready, `readyCallback` runs directly and `BillingSetupListener` is not
     * involved. A null `billingClient` makes this a silent no-op.
     */
    fun startConnection() {
        val client = billingClient
        if (client != null && client.isReady) {
            readyCallback?.run()
        } else {
            val current = billingClient
            if (current != null) {
                val setupListener = BillingSetupListener(this)
                val impl = current as BillingClientImpl
                if (impl.isReady) {
                    a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
                    setupListener.a(o_2.k)
                } else if (impl.a == 1) {
                    a_2.f("BillingClient", "Client is already in the process of connecting to billing service.")
                    setupListener.a(o_2.d)
                } else if (impl.a == 3) {
                    a_2.f(
                        "BillingClient",
                        "Client was already closed and can't be reused. Please create another instance."
                    )
                    setupListener.a(o_2.l)
                } else {
                    // The state is set to connecting before binding, so an overlapping call gets
                    // `o_2.d` instead of binding twice.
                    impl.a = 1
                    val broadcastManager = impl.d
                    val receiver = broadcastManager.s as t_2
                    val context = broadcastManager.r as Context
                    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                    // The flag keeps the purchases receiver from being registered again on later
                    // connection attempts.
                    if (!receiver.b) {
                        context.registerReceiver(receiver.c.s as t_2, filter)
                        receiver.b = true
                    }
                    a_2.e("BillingClient", "Starting in-app billing setup.")
                    // This must be assigned before `bindService`, which receives `impl.g` as its
                    // connection.
                    impl.g = n_2(impl, setupListener)
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    val services = impl.e.packageManager.queryIntentServices(intent, 0)
                    if (services != null && services.isNotEmpty()) {
                        // Only the first resolved service is tried, and only if it belongs to the
                        // Play Store package.
                        val serviceInfo = services[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            if ("com.android.vending" == packageName && name != null) {
                                val component = ComponentName(packageName, name)
                                val explicitIntent = Intent(intent)
                                explicitIntent.setComponent(component)
                                explicitIntent.putExtra("playBillingLibraryVersion", impl.b)
                                // Flag 1 is `Context.BIND_AUTO_CREATE`. On success the setup
                                // result arrives later through `impl.g`, not from this method.
                                if (impl.e.bindService(explicitIntent, impl.g, 1)) {
                                    a_2.e("BillingClient", "Service was bonded successfully.")
                                    return
                                }
                                a_2.f("BillingClient", "Connection to Billing service is blocked.")
                            } else {
                                a_2.f("BillingClient", "The device doesn't have valid Play Store.")
                            }
                        }
                    }
                    // Reached when no service resolves, it is not the Play Store, or the bind is
                    // refused. The state goes back to 0 so a later call may try again.
                    impl.a = 0
                    a_2.e("BillingClient", "Billing service unavailable on device.")
                    setupListener.a(o_2.c)
                }
            }
        }
    }
}
