// Stand-in for the Play Billing library's acknowledge timeout: answers SERVICE_TIMEOUT.
package billing;

public final class TimeoutRunnable implements Runnable {
    private final AcknowledgeListener listener;

    public TimeoutRunnable(AcknowledgeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgeResult(BillingResults.serviceTimeout);
    }
}
