// Stand-in for the Play Billing library's AcknowledgePurchaseParams.
package billing;

public final class AcknowledgeParams {
    public String purchaseToken;
}
