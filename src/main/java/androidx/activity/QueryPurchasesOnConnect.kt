// Restore purchase's ready callback: once billing is connected, the owned purchases are queried and
// handed to the billing wrapper's purchases callback.
package androidx.activity

import app.billing.BillingManager
import com.jalberia.libIab.queryOldPurchaseHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QueryPurchasesOnConnect(private val billing: BillingManager) : Runnable {
    override fun run() {
        // The query runs in a coroutine launched on the main dispatcher. The scope is new on each
        // run and is not stored, so nothing here can cancel it.
        CoroutineScope(Dispatchers.Main).launch { queryOldPurchaseHistory(billing) }
    }
}
