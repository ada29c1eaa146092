/*
 * Stores whether Audience Network initialisation succeeded in a static flag; a null result leaves
 * the flag unchanged.
 */
package ads.facebook;

import com.facebook.ads.AudienceNetworkAds;

import utils.AppLogger;

public class FacebookInitListener implements AudienceNetworkAds.InitListener {

    public static boolean initialized = false;

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        if (initResult != null) {
            initialized = initResult.isSuccess();
            AppLogger.debug("FacebookAdConfig", "onInitialized: " + initialized);
        }
    }
}
