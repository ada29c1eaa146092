// Stand-in for the Play Billing library's consume request, run by BillingClientImpl.executeAsync.
package billing;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public final class w_2 implements Callable<Object> {
    private final BillingClientImpl client;
    private final f_2 params;
    private final ConsumeResponseListener listener;

    public w_2(BillingClientImpl client, f_2 params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        BillingResult result = new BillingResult();
        result.responseCode = client.service.consumePurchase(3, client.context.getPackageName(), params.a);
        client.uiHandler.post(() -> listener.onConsumeResponse(result, params.a));
        return null;
    }
}
