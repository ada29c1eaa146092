// Stand-in for the Play Billing library's consume timeout: answers SERVICE_TIMEOUT.
package billing;

public final class z_2 implements Runnable {
    private final ConsumeResponseListener listener;
    private final f_2 params;

    public z_2(ConsumeResponseListener listener, f_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(BillingResults.serviceTimeout, params.a);
    }
}
