// Stand-in for the Play Billing library's BillingFlowParams.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class PurchaseFlowParams {
    public boolean hasSkuPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
    public boolean vrPurchaseFlow;
}
