/*
 * Chooses and drives ad loading across AdMob and Facebook for interstitial and native ads, and
 * tears those ads down by key. A LoadStrategy says how to load one kind of ad from each network
 * and in each fallback order. loadAd picks one of its four methods from the remote Advertisement
 * config and the user's country. Interstitial loads install listener objects on the network
 * singletons, and those listeners set showAdMobInterstitial or showFacebookInterstitial, which
 * showInterstitial later reads to choose what to show. prepare must run first, because loadAd does
 * nothing while adKeys is null.
 */
package ads.manager;

import admob.AdMobFullAdUtils;
import admob.AdMobManager;
import admob.AdMobNativeAdManager;
import admob.FullScreenAdCallback;
import callback.AdLoadCallback;
import common.AdLoader;
import utils.AppLogger;
import common.CommonUtils;
import admanager.PriorityListenerImpl;
import ads.facebook.FacebookAdManager;
import ads.facebook.NativeAdManager;
import ads.facebook.ShowInterstitialTask;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lansatix.AdSizeAdvanced;

import com.bazooka.networklibs.core.model.Advertisement;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;

import lib.bazookastudio.admanager.KeyAdParameter;
import ads.AdvertisementCache;
import utils.DialogUtils;

public class AdManager {

      /**
       * Shared instance, created lazily by getInstance; instance() returns the same object.
       */
      public static AdManager instance = null;
      /**
       * Master switch: while false, loadAd and the static interstitial loaders start no request.
       */
      public boolean enabled = true;
      /**
       * Set to true by prepare; nothing in this class reads it.
       */
      public boolean initialized = false;
      /**
       * Gates both loading (loadAds) and showing (showInterstitial) of interstitials.
       */
      public boolean interstitialEnabled = true;
      /**
       * Cleared by onAdsRemoved and read through isShowBanner; no load path in this class consults
       * it.
       */
      public boolean bannerEnabled = true;
      /**
       * Checked by loadNativeAd before any native request starts.
       */
      public boolean nativeEnabled = true;
      /**
       * Ad unit ids for each network; null until prepare runs, and loadAd returns early while it
       * is null.
       */
      public KeyAdParameter adKeys;
      /**
       * These two flags record which network holds a ready interstitial; each listener sets at
       * most one of them true, and showInterstitial checks AdMob first.
       */
      public boolean showAdMobInterstitial = false;
      public boolean showFacebookInterstitial = false;
      /**
       * Remote configuration that decides which networks load and in what order; null selects
       * Facebook first with AdMob as the fallback.
       */
      public Advertisement advertisement = null;
      /**
       * Caller's callback, which every interstitial listener forwards opened and closed events to;
       * it is replaced on each showInterstitial call, and on loadAds when a non-null callback is
       * given.
       */
      public AdLoadCallback interstitialCallback;

      public AdManager() {

            AppLogger.debug("AdManager", "Create new AdManager");
            // Together with the field initialisers, a fresh manager starts with every ad kind on,
            // no interstitial marked ready and no configuration.
            initialized = false;
            interstitialEnabled = true;
            bannerEnabled = true;
            nativeEnabled = true;

            showAdMobInterstitial = false;
            showFacebookInterstitial = false;
            interstitialCallback = null;
            advertisement = null;
            // Each new AdManager replaces the Facebook native manager's priority listener with one
            // that points back at it.
            NativeAdManager.getInstance().adConfig = new PriorityListenerImpl(this);
      }

      /**
       * Loads a Facebook interstitial with no further fallback: FacebookInterstitialListener sets
       * showFacebookInterstitial on success and clears both flags on failure. The AdMob fallback
       * listener also uses it as its second step, so that chain ends after one try per network.
       */
      public static void loadFacebookInterstitial(AdManager adManager, Activity activity) {
            AppLogger.debug("AdManager", "Start load initInterstitialAd Facebook");
            if (adManager.enabled) {
                  // The listener must be set before loadInterstitial so that this load's events
                  // reach it; it replaces any listener an earlier load left on the shared
                  // FacebookAdManager.
                  FacebookAdManager.getInstance().listener = new FacebookInterstitialListener(adManager);
                  FacebookAdManager.getInstance().loadInterstitial(activity, adManager.adKeys.facebook.interstitialKey);
            }
      }

      /**
       * AdMob counterpart of loadFacebookInterstitial, also used as the retry step when a
       * Facebook-first interstitial fails.
       */
      public static void loadAdMobInterstitial(AdManager adManager, Activity activity) {
            if (adManager.enabled) {
                  AppLogger.debug("AdManager", "Start load initInterstitialAd AdMob");
                  AdMobManager.getInstance().interstitialCallback = new AdMobInterstitialListener(adManager);
                  AdMobManager.getInstance().loadInterstitial(activity, adManager.adKeys.adMob.interstitialKey);
            }
      }

      public static AdManager getInstance() {
            if (instance == null) {
                  // The other ad managers' singletons are reset together with this one
                  NativeAdManager.instance = null;
                  AdMobNativeAdManager.instance = null;
                  AdMobManager.instance = null;
                  // The resets come before construction, so the constructor's
                  // NativeAdManager.getInstance() call attaches its listener to the instance
                  // obtained after the reset; FacebookAdManager's instance is not cleared.
                  instance = new AdManager();
                  AppLogger.debug("AdManager", "Create new AdManager");
            }
            return instance;
      }

      /**
       * Picks one LoadStrategy method. Without adKeys or with ads off, nothing happens and no
       * callback fires; a config that enables neither network also loads nothing. Worked case:
       * both networks are on, typeAdFirst is true, local is "VN" and the target list is "US,VN".
       * The split gives ["US","VN"], the second entry matches, and AdMob is tried first with
       * Facebook as the fallback; with local "FR" no entry matches and Facebook goes first.
       */
      public final void loadAd(LoadStrategy loadStrategy) {
            if (adKeys == null) {
                  return;
            }

            if (!enabled) {
                  return;
            }

            if (advertisement == null) {

                  AppLogger.debug("AdManager", "CallLoadAd: \t advertisement = null, First load Facebook, fail load AdMob");
                  loadStrategy.loadFacebookThenAdMob();

            } else if (advertisement.isAdMob() && advertisement.isFacebook()) {

                  if (advertisement.isTypeAdFirst()) {
                        AppLogger.debug("AdManager", "CallLoadAd: \t  isTypeAdFirst = true");
                        String local = advertisement.getLocal();
                        String listCountryFacebookTarget = advertisement.getListCountryFacebookTarget();
                        String[] listCountryFacebook = null;
                        // A null or empty target list leaves listCountryFacebook null, so no
                        // country matches and Facebook goes first.
                        if (!CommonUtils.isEmpty(listCountryFacebookTarget)) {
                              listCountryFacebook = listCountryFacebookTarget.split(",");
                        }

                        //Kiểm tra xem, country code của user có trong danh sách load facebook hay ko
                        boolean isContainTargetFacebookCountry = false;
                        // Matching is exact and case-sensitive after a plain split on commas, so
                        // entries such as " VN" or "vn" do not match "VN".
                        if (!CommonUtils.isEmpty(local) && listCountryFacebook != null && listCountryFacebook.length > 0) {
                              int length = listCountryFacebook.length;
                              for (int i = 0; i < length; i++) {
                                    if (listCountryFacebook[i].equals(local)) {
                                          isContainTargetFacebookCountry = true;
                                          break;
                                    }
                              }
                        }
                        if (isContainTargetFacebookCountry) {
                              AppLogger.debug("AdManager", "CallLoadAd: \t  Load AdMob if fail load Facebook. isContainTargetFacebookCountry = true");
                              loadStrategy.loadAdMobThenFacebook();
                        } else {
                              AppLogger.debug("AdManager", "CallLoadAd: \t  Load Facebook if fail load AdMob");
                              loadStrategy.loadFacebookThenAdMob();
                        }
                  } else {
                        // When typeAdFirst is false the country list is ignored and AdMob goes
                        // first.
                        AppLogger.debug("AdManager", "CallLoadAd: \t  isTypeAdFirst = false, Load AdMob if fail load Facebook");
                        loadStrategy.loadAdMobThenFacebook();
                  }
            } else if (advertisement.isFacebook()) {
                  AppLogger.debug("AdManager", "CallLoadAd: \t  Load only Facebook");
                  loadStrategy.loadFacebook();
            } else if (advertisement.isAdMob()) {
                  AppLogger.debug("AdManager", "CallLoadAd: \t  Load only AdMob");
                  loadStrategy.loadAdMob();
            }
      }


      /**
       * Loads a native ad for adKey into the given views, following loadAd's network order. When
       * ads or native ads are off, or there is no network, the callback gets onClosed at once
       * rather than onFailed. It is called without a null check in that branch, so adLoadCallback
       * must be non-null.
       */
      public void loadNativeAd(Activity activity, LinearLayout linearLayout, NativeAdView adView, RelativeLayout relativeLayout,
                               AdSizeAdvanced advanced, AdLoadCallback adLoadCallback, String adKey) {

            if (enabled && nativeEnabled && CommonUtils.isNetworkAvailable(activity)) {
                  NativeLoadStrategy strategy = new NativeLoadStrategy(this, activity, linearLayout, relativeLayout, advanced, adLoadCallback, adKey, adView);
                  loadAd(strategy);
            } else {
                  adLoadCallback.onClosed();
            }
      }


      /**
       * Releases every ad stored under adKey in the AdMob native, Facebook native, Facebook native
       * banner, AdMob banner and Facebook banner maps. Each entry is removed, so a second call
       * with the same key finds nothing and does nothing; keys with no stored ad are skipped.
       */
      public void destroyAd(String adKey) {

            AdMobNativeAdManager admobNative = AdMobNativeAdManager.getInstance();
            NativeAd admobAd = admobNative.nativeAdMap.get(adKey);
            if (admobAd != null) {

                  AppLogger.info("AdMobAdvanced", "destroy UnifiedNativeAd keyManager = " +
                        adKey + " \t nativeAdViewHashMap.size = " + admobNative.nativeAdMap.size());

                  // The entry is removed before destroy, so the map no longer holds the ad even if
                  // destroy throws.
                  admobNative.nativeAdMap.remove(adKey);
                  admobAd.destroy();
            }

            NativeAdManager fbNative = NativeAdManager.getInstance();
            com.facebook.ads.NativeAd fbAd = fbNative.nativeAds.get(adKey);
            if (fbAd != null) {
                  fbNative.nativeAds.remove(adKey);
                  fbAd.unregisterView();
                  fbAd.destroy();
                  AppLogger.error("FacebookAdvanced", "destroy keyManager = " + adKey + " \t nativeAdHashMap.size = "
                        + fbNative.nativeAds.size());
            }

            NativeBannerAd nativeBannerAd = fbNative.nativeBannerAdMap.get(adKey);
            if (nativeBannerAd != null) {
                  fbNative.nativeBannerAdMap.remove(adKey);
                  nativeBannerAd.unregisterView();
                  nativeBannerAd.destroy();
                  AppLogger.error("FacebookAdvanced", "destroy keyManager = " + adKey + " \t nativeBannerAdHashMap.size = "
                        + fbNative.nativeBannerAdMap.size());
            }

            AdMobManager admobManager = AdMobManager.getInstance();
            AdView adView = admobManager.bannerViewMap.get(adKey);
            if (adView != null) {
                  adView.destroy();
                  admobManager.bannerViewMap.remove(adKey);
            }

            FacebookAdManager fbManager = FacebookAdManager.getInstance();
            // Facebook banners are only looked up while FacebookAdManager is enabled; otherwise a
            // banner stored under adKey stays in its map.
            if (fbManager.enabled) {
                  HashMap<String, com.facebook.ads.AdView> bannerViews = fbManager.bannerViews;
                  if (bannerViews != null) {
                        com.facebook.ads.AdView facebookAdView = bannerViews.get(adKey);
                        if (facebookAdView != null) {
                              // A NullPointerException from clearing or destroying the view is
                              // caught and printed, and the map entry is still removed afterwards.
                              try {
                                    facebookAdView.removeAllViews();
                                    facebookAdView.destroy();
                              } catch (NullPointerException e) {
                                    e.printStackTrace();
                              }
                              AppLogger.error("AdManager", "Facebook : Destroy adView");
                              fbManager.bannerViews.remove(adKey);
                        }
                  }
            }
      }

      /**
       * Shows whichever interstitial a listener marked ready, with AdMob taking precedence over
       * Facebook. On the paths where nothing can be shown, the caller hears onClosed either
       * directly or through the listener this class installed on AdMobManager, whose onAdClosed
       * forwards to interstitialCallback. The ready flags are not cleared here.
       */
      public void showInterstitial(Activity activity, AdLoadCallback adLoadCallback) {
            // Stored first, so listener callbacks raised by this show reach the new callback.
            interstitialCallback = adLoadCallback;

            if (enabled && interstitialEnabled) {
                  AppLogger.debug("AdManager", "Show InterstitialAd: Call Show Full " +
                        "showInterstitialAdMob = " + showAdMobInterstitial +
                        " showInterstitialFacebook = " + showFacebookInterstitial);
                  if (showAdMobInterstitial) {
                        AppLogger.debug("AdManager", "Show InterstitialAd: \t  Show Full AdMob");
                        AdMobManager admobManager = AdMobManager.getInstance();
                        // A missing activity, or an AdMob ad not marked ready, is treated as
                        // closed.
                        if (!admobManager.interstitialReady || activity == null) {
                              if (admobManager.interstitialCallback != null) {
                                    admobManager.interstitialCallback.onAdClosed();
                              }
                        } else {
                              // AdMob can be marked ready while AdMobFullAdUtils holds no ad; that
                              // case reports closed through the installed listener.
                              boolean hasInterstitialAd = AdMobFullAdUtils.getInstance().interstitialAd != null;
                              if (hasInterstitialAd) {
                                    AdMobFullAdUtils fullAdUtils = AdMobFullAdUtils.getInstance();
                                    if (activity.isFinishing()) {
                                          if (fullAdUtils.loggingEnabled) {
                                                AppLogger.error("AdmobFullAdUtils", "showAd() >  activity == null || activity.isFinishing()");
                                          }
                                          if (fullAdUtils.callback != null) {
                                                fullAdUtils.callback.onAdClosed();
                                          }
                                    } else {
                                          InterstitialAd interstitialAd = fullAdUtils.interstitialAd;
                                          if (interstitialAd != null) {
                                                // The full-screen callback is attached just before
                                                // show, so this activity's show events go to it.
                                                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(fullAdUtils, activity));
                                                fullAdUtils.interstitialAd.show(activity);
                                          } else {
                                                if (fullAdUtils.callback != null) {
                                                      fullAdUtils.callback.onAdClosed();
                                                }
                                                fullAdUtils.reloadAd(activity);
                                                if (fullAdUtils.loggingEnabled) {
                                                      AppLogger.info("AdmobFullAdUtils", "showAd > AD NOT AVAILABLE > RELOAD");
                                                }
                                          }
                                    }
                              } else if (admobManager.interstitialCallback != null) {
                                    admobManager.interstitialCallback.onAdClosed();
                              }
                        }
                  } else if (showFacebookInterstitial) {
                        AppLogger.debug("AdManager", "Show InterstitialAd: \t  Show Full Facebook");
                        FacebookAdManager fbManager = FacebookAdManager.getInstance();
                        // The Facebook interstitial is shown through a scheduled ShowInterstitialTask
                        // rather than being shown directly.
                        AdLoader.getInstance().schedule(new ShowInterstitialTask(fbManager));
                  } else {
                        // Neither network has a ready interstitial, so the caller is told the ad
                        // closed right away.
                        if (interstitialCallback != null) {
                              interstitialCallback.onClosed();
                        }
                  }
            } else if (adLoadCallback != null) {
                  // With interstitials off, the given callback is closed directly; it has just
                  // been stored as interstitialCallback, so both refer to the same object.
                  adLoadCallback.onClosed();
            }
      }

      /** Fills adKeys with the app's ad unit ids. */
      public void prepare(Activity activity) {
            // Until this runs, adKeys is null and loadAd returns without loading.
            adKeys = AdvertisementCache.keyAdParameter(activity);
            initialized = true;
      }

      public void initialize(Activity activity) {
            prepare(activity);
      }

      /**
       * Setting null makes loadAd fall back to loading Facebook first, then AdMob.
       */
      public void setAdvertisement(Advertisement advertisement) {
            this.advertisement = advertisement;
      }

      /**
       * Only stores the configuration; nothing loads until a strategy is passed to loadAd.
       */
      public void preload(Advertisement advertisement) {
            setAdvertisement(advertisement);
      }

      /** Starts loading an interstitial; a given callback hears when it opens and closes. */
      public void loadAds(Activity activity, AdLoadCallback adLoadCallback) {
            if (adLoadCallback != null) {
                  interstitialCallback = adLoadCallback;
            }
            // The interstitial strategy installs the listeners that turn load results into the
            // ready flags showInterstitial reads.
            if (enabled && interstitialEnabled) {
                  loadAd(new InterstitialLoadStrategy(this, activity));
            }
      }

      public void callLoadAd(LoadStrategy loadStrategy) {
            loadAd(loadStrategy);
      }

      public void execute(LoadStrategy loadStrategy) {
            loadAd(loadStrategy);
      }

      public void destroy(String adKey) {
            destroyAd(adKey);
      }

      /** Turns every kind of ad off once "remove ads" is bought. */
      public void onAdsRemoved() {
            // Nothing in this class turns these back on; only a newly constructed AdManager starts
            // with them true.
            enabled = false;
            interstitialEnabled = false;
            bannerEnabled = false;
            nativeEnabled = false;
      }

      public void removeAllAds() {
            onAdsRemoved();
      }

      /** Ends the loading dialog shown before an interstitial, once the ad has closed. */
      public void showAd() {
            DialogUtils.getInstance().dismiss();
      }

      public static AdManager instance() {
            return getInstance();
      }

      public KeyAdParameter getKeyAdParameter() {
            return adKeys;
      }

      public boolean isAdsEnabled() {
            return enabled;
      }

      public boolean isShowBanner() {
            return bannerEnabled;
      }

      public boolean isShowFull() {
            return interstitialEnabled;
      }

      /**
       * The four load orders that loadAd chooses between. Each implementation decides which ad
       * kind and views are loaded, and how a fallback treats the caller's callback.
       */
      public interface LoadStrategy {
            void loadAdMob();

            void loadFacebook();

            void loadAdMobThenFacebook();

            void loadFacebookThenAdMob();
      }
}
