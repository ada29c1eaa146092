// Stand-in for the Play Billing library's holder of the purchases-updated receiver (BillingClientImpl.d).
package billing;

import android.content.Context;

public final class PurchasesBroadcast {
    public final Context r;
    public final t_2 s;

    public PurchasesBroadcast(Context context) {
        this.r = context;
        this.s = new t_2(this);
    }
}
