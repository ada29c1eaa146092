// Stand-in name (shrunk billing.o) for the billing library's fixed results; m is BillingResults.serviceTimeout.
package billing;

public final class o_2 {
	public static final BillingResult m = BillingResults.serviceTimeout;
}
