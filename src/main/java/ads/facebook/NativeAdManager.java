/*
 * Shows Facebook native ads in a container, using either a preloaded stack from NativeAdsManager
 * or a single on-demand NativeAd. The static fillNativeAd binds an ad into a layout for both
 * paths. showNativeAd takes the next stacked ad when the stack has loaded and is not empty.
 * Otherwise it requests a single ad, whose NativeAdListenerImpl posts the fill, and starts a stack
 * load if none exists so later calls can use the stack. State shared between calls is
 * nativeAdsManager, nativeAdsLoaded, adsCount, fallbackPending and adConfig, and each shown ad is
 * recorded in nativeAds under its key.
 */
package ads.facebook;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lansatix.AdSizeAdvanced;

import com.melbeto.file.recovery.R;
import com.bazooka.networklibs.core.model.Advertisement;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;

import admanager.PriorityListenerImpl;
import common.AdLoader;
import utils.AppLogger;
import common.CommonUtils;
import common.DelayedTask;
import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdManager {
    public static NativeAdManager instance;
    /**
     * Maps keyManager to the ad last shown for it; a repeated key replaces the earlier ad.
     */
    public HashMap<String, NativeAd> nativeAds;
    public HashMap<String, NativeBannerAd> nativeBannerAdMap;
    /**
     * Null until loadNativeAds runs, and set back to null on a stack error so the next single-ad
     * request in showNativeAd starts a new stack load.
     */
    public NativeAdsManager nativeAdsManager;
    /**
     * When true, showNativeAd's single-ad path schedules a 5-second timeout; that timeout clears
     * the flag once either the single ad or the stack has loaded.
     */
    public boolean fallbackPending;
    /**
     * Set true once the stack loads; it is not reset as ads are taken, so showNativeAd also checks
     * the unique ad count.
     */
    public boolean nativeAdsLoaded;
    /**
     * Starts at 2 and is overwritten by each loadNativeAds call; showNativeAd reuses it when it
     * starts its own stack load.
     */
    public int adsCount;
    /**
     * The timeout in showNativeAd casts this to PriorityListenerImpl, so any non-null value must
     * be of that type.
     */
    public AdPriorityListener adConfig;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
            AppLogger.error("FacebookAdvanced", "Create new FacebookAdvanced");
        }
        return instance;
    }

    public NativeAdManager() {
        nativeAds = new HashMap<>();
        nativeBannerAdMap = new HashMap<>();
        fallbackPending = false;
        nativeAdsLoaded = false;
        adsCount = 2;
        adConfig = null;
    }

    /**
     * Does nothing when the activity is null or not valid; otherwise it replaces any existing
     * stack manager with a new one of adsCount ads.
     */
    public void loadNativeAds(final Activity activity, final String placementKey, int adsCount, final AdStackListener listener) {
        if (activity != null && CommonUtils.isActivityValid(activity)) {
            this.adsCount = adsCount;
            AppLogger.debug("FacebookAdvanced", ">>> STARTING > loadFacebookStack :" + placementKey + " > Index: " + adsCount);
            nativeAdsManager = new NativeAdsManager(activity, placementKey, adsCount);
            nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
            nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    nativeAdsLoaded = true;
                    if (listener != null)
                        listener.onAdsLoaded();
                    AppLogger.debug("FacebookAdvanced", ">>> loadFacebookStack : onAdsLoaded ");
                }

                @Override
                public void onAdError(AdError adError) {
                    // Dropping the manager makes the next showNativeAd fall back to a single ad
                    // and request a new stack.
                    nativeAdsLoaded = false;
                    nativeAdsManager = null;
                    if (listener != null)
                        listener.onAdsFailed();
                    AppLogger.debug("FacebookAdvanced", ">>> loadFacebookStack : onAdError ");
                }
            });
        }
    }

    public void showNativeAd(final Activity activity, final String placementKey, final LinearLayout adContainer, final RelativeLayout nativeAdLayout, final AdSizeAdvanced adSize,
                           final NativeAdCallback callback, final AdRequestParams requestParams, final String keyManager) {
        AppLogger.debug("FacebookAdvanced", "reloadAds: 72 >" + System.currentTimeMillis());
        boolean fillNow = true;
        // Use an ad from the preloaded stack when one is available
        if ((nativeAdsLoaded && nativeAdsManager != null && nativeAdsManager.getUniqueNativeAdCount() != 0)) {
            fillNow = false;
            AppLogger.info("FacebookAdvanced", ">>> FACEBOOK LOAD FIRST <<< ");
            // Moves on through the stack, so repeated calls get different ads while the stack
            // lasts.
            final NativeAd ad = nativeAdsManager.nextNativeAd();
            AdLoader.getInstance().post(new AdLoader.TaskCallback() {
                @Override
                public void execute() {
                    // Unlike NativeAdFillTask there is no identity check, since this stacked ad is
                    // already loaded and belongs to this call.
                    if (activity != null && !activity.isFinishing()) {

                        AppLogger.info("FacebookAdvanced", "FB LOAD FIRST > fill & show Ads " + System.currentTimeMillis());

                        LayoutInflater inflater = LayoutInflater.from(activity);
                        RelativeLayout loadedAds = nativeAdLayout;
                        if (adSize == AdSizeAdvanced.HEIGHT_300DP) {
                            if (loadedAds == null)
                                loadedAds = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_300dp, adContainer, false);
                            try {
                                fillNativeAd(NativeAdManager.this, activity, ad, adSize, loadedAds, adContainer);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorReporter.report(activity != null ? activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                            }
                        } else {
                            if (loadedAds == null)
                                loadedAds = (RelativeLayout) inflater.inflate(R.layout.facebook_advanced_layout_native, adContainer, false);
                            try {
                                fillNativeAd(NativeAdManager.this, activity, ad, adSize, loadedAds, adContainer);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorReporter.report(activity != null ? activity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                            }
                        }

                    }
                }
            });
            // The stacked ad is already loaded, so success is reported at once, before the posted
            // fill has surely run.
            if(callback != null)
                callback.onAdLoaded();
            if(keyManager != null && keyManager.length() > 0) {
                nativeAds.put(keyManager, ad);
            }
        }

        if (fillNow) {
            // Example: on the very first call nativeAdsManager is null, so this single ad is
            // requested and a stack is also started; once the stack loads, later calls take the
            // branch above.
            final NativeAd ad = new NativeAd(activity, placementKey);
            NativeAdListenerImpl nativeAdListener = new NativeAdListenerImpl(this, callback, activity, ad, nativeAdLayout, adSize, adContainer);

            // Request an ad
            ad.loadAd(
                    ad.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
            if(keyManager != null && keyManager.length() > 0) {
                nativeAds.put(keyManager, ad);
                AppLogger.debug("FacebookAdvanced", "Add keyManager = " + keyManager + " nativeAdHashMap.size = " + nativeAds.size());
            }
            // The stack load started here uses the last adsCount and passes no listener, so only
            // nativeAdsLoaded reports its result.
            if (nativeAdsManager == null)
                loadNativeAds(activity, placementKey, adsCount, null);
            if (fallbackPending) {
                AdLoader loader = AdLoader.getInstance();
                AdLoader.TaskCallback timeoutTask = new AdLoader.TaskCallback() {
                    @Override
                    public void execute() {
                        // Success means either the single ad or the stack has loaded; on a timeout
                        // fallbackPending stays true, so the next single-ad request schedules
                        // another timeout.
                        if (!ad.isAdLoaded() && !nativeAdsLoaded) {
                            if (adConfig != null) {
                                Advertisement advertisement = ((PriorityListenerImpl) adConfig).owner.advertisement;
                                if (advertisement != null) {
                                    advertisement.isAdMob();
                                }
                                AppLogger.error("AdManager", "Facebook is TIMEOUT, set AdMob is FIRST PRIORITY");
                            }
                            AppLogger.error("FacebookAdvanced", "Facebook time out");
                        } else {
                            fallbackPending = false;
                        }
                    }
                };
                // The no-argument Handler uses the calling thread's Looper, so this path must run
                // on a thread that has one, such as the main thread.
                new Handler().postDelayed(new DelayedTask(loader, timeoutTask), 5000);
            }
        }


    }

    /**
     * Callers catch any exception from this method; a layout without the text, body,
     * call-to-action or sponsored views fails with a NullPointerException further down.
     */
    public static void fillNativeAd(NativeAdManager manager, final Activity activity, NativeAd nativeAd, AdSizeAdvanced adSize, RelativeLayout nativeAdLayout, LinearLayout adContainer) {

        if (nativeAdLayout == null) return;
        // Detaches the ad from any view it was bound to before, so it can be registered again on
        // this layout.
        nativeAd.unregisterView();
        adContainer.removeAllViews();

        // If the layout still has a parent, addView throws; it is then detached from that parent
        // and added again. If there is no parent the error is swallowed and the layout stays
        // unattached.
        try {
            adContainer.addView(nativeAdLayout);
        } catch (IllegalStateException ex) {
            ViewParent currentParent = nativeAdLayout.getParent();
            if (currentParent != null) {
                AppLogger.debug("FacebookAdvanced", "FACEBOOK: Fill Data: has Parent ");
                ((ViewGroup) currentParent).removeView(nativeAdLayout);
                adContainer.addView(nativeAdLayout);
            }
        }

        // The AdChoices view is added only when the layout has its container, and it is tied to
        // the layout's native_ad_container view.
        if (nativeAdLayout.findViewById(R.id.ad_choices_container) != null) {
            LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
            NativeAdLayout nativeAdLayout1 = nativeAdLayout.findViewById(R.id.native_ad_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout1);
            adOptionsView.setSingleIcon(true);
            adOptionsView.setIconColor(CommonUtils.getColor(activity, R.color.color_text_sponsored_facebook));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        MediaView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia;

        if (nativeAdLayout.findViewById(R.id.native_ad_media) != null) {
            nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
        } else {
            nativeAdMedia = null;
        }

        // The layout has no media view, so create one
        if (nativeAdMedia == null) {
            AppLogger.debug("FacebookAdvanced", ">>>>>> nativeAdMedia is NULL");
            nativeAdMedia = new MediaView(activity);
            // 140 dp converted to pixels for the current screen density.
            int height = (int) CommonUtils.dpToPx(140f, activity);
            nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));
            nativeAdMedia.setId(R.id.native_ad_media);
            nativeAdMedia.setGravity(Gravity.CENTER);
            // The new view replaces all children of linear_root_media if that exists; otherwise it
            // is appended to the layout root.
            if (nativeAdLayout.findViewById(R.id.linear_root_media) != null) {
                LinearLayout linearRootMedia = nativeAdLayout.findViewById(R.id.linear_root_media);
                linearRootMedia.removeAllViews();
                linearRootMedia.addView(nativeAdMedia);
            } else {
                nativeAdLayout.addView(nativeAdMedia);
            }
        }

        // Height is forced to 140 dp even when the media view came from the layout XML.
        nativeAdMedia.getLayoutParams().height = (int) CommonUtils.dpToPx(140f, activity);
        nativeAdMedia.setVisibility(View.VISIBLE);

        TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
        TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.sponsored_label);
        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE, not GONE, so the button keeps its space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is clickable; the media and icon views are passed to the
        // SDK separately.
        clickableViews.add(nativeAdCallToAction);
        // Register the CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        // Tags each view with its native component role for the SDK after registration.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        AppLogger.debug("FacebookAdvanced", "Fill Data: DONE");

    }
}
