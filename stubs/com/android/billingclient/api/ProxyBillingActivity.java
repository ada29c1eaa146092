// Stand-in for the Play Billing library's ProxyBillingActivity: with no store to show a purchase screen, it closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes without starting a purchase or sending any result back, unlike the library's
        // activity, which reports the purchase outcome.
        finish();
    }
}
