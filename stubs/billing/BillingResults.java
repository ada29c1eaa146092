// Stand-in for the Play Billing library's table of fixed billing results.
package billing;

public final class BillingResults {
    public static final BillingResult ok = of(0);
    public static final BillingResult serviceDisconnected = of(-1);
    public static final BillingResult serviceTimeout = of(-3);
    public static final BillingResult featureNotSupported = of(-2);
    public static final BillingResult subscriptionsNotSupported = of(-2);
    public static final BillingResult extraParamsNotSupported = of(-2);
    public static final BillingResult multiItemNotSupported = of(-2);
    public static final BillingResult offerTokenNotSupported = of(-2);
    public static final BillingResult billingUnavailable = of(3);
    public static final BillingResult alreadyConnecting = of(5);
    public static final BillingResult invalidPurchaseToken = of(5);
    public static final BillingResult error = of(6);

    private static BillingResult of(int code) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        return result;
    }
}
