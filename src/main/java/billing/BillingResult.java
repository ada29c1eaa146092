/*
 * Carries a single public, mutable int response code.
 */
package billing;

public final class BillingResult {
    public int responseCode;
}
