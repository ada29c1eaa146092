// Stand-in for the Play Billing library's service connection: no store service binds here; one that did would speak no known protocol, so it reports BILLING_UNAVAILABLE.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;

public final class n_2 implements ServiceConnection {
    private final BillingClientImpl client;
    private final BillingClientStateListener listener;

    public n_2(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /**
     * Unlike the library, which keeps the binder, this unbinds at once and stays disconnected.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.a = 0;
        client.context.unbindService(this);
        listener.onBillingSetupFinished(BillingResults.billingUnavailable);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.a = 0;
        listener.onBillingServiceDisconnected();
    }
}
