/*
 * Passes Facebook native results on to an AdLoadCallback: a success becomes onLoaded tagged
 * FACEBOOK, and a failure becomes onFailed without the error text; a null callback makes both
 * no-ops.
 */
package ads.manager;

import callback.AdLoadCallback;
import ads.facebook.NativeAdCallback;

import lansatix.myinterface.AdNetworks;

public class FacebookCallbackForwarder implements NativeAdCallback {
      public final AdLoadCallback onAdListener;

      /**
       * adManager is accepted but not kept.
       */
      public FacebookCallbackForwarder(AdManager adManager, AdLoadCallback adLoadCallback) {
            this.onAdListener = adLoadCallback;
      }

      @Override
      public void onLoaded() {
            if (this.onAdListener != null) {
                  this.onAdListener.onLoaded(AdNetworks.FACEBOOK);
            }
      }

      @Override
      public void onFailed(String error) {
            if (this.onAdListener != null) {
                  this.onAdListener.onFailed();
            }
      }
}
