/*
 * Passes AdMob load results on to an AdLoadCallback: a failure becomes onFailed without the error
 * text, and a success becomes onLoaded tagged ADMOB; with a null callback both do nothing.
 */
package ads.manager;

import admob.AdMobCallback;
import callback.AdLoadCallback;

import lansatix.myinterface.AdNetworks;

public class AdMobCallbackForwarder implements AdMobCallback {
      public final AdLoadCallback onAdListener;

      /**
       * adManager is accepted but not kept.
       */
      public AdMobCallbackForwarder(AdManager adManager, AdLoadCallback adLoadCallback) {
            this.onAdListener = adLoadCallback;
      }

      @Override
      public void onFailed(String error) {
            if (this.onAdListener != null) {
                  this.onAdListener.onFailed();
            }
      }

      @Override
      public void onLoaded() {
            if (this.onAdListener != null) {
                  this.onAdListener.onLoaded(AdNetworks.ADMOB);
            }
      }
}
