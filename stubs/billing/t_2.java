// Stand-in for the Play Billing library's purchases-updated receiver: no store sends it anything here.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class t_2 extends BroadcastReceiver {
    /** Whether the receiver is registered. */
    public boolean b;
    public final PurchasesBroadcast c;

    public t_2(PurchasesBroadcast c) {
        this.c = c;
    }

    /**
     * Unlike the library, this ignores every broadcast it receives.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
