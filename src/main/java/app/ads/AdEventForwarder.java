/*
 * Fans out ad lifecycle, reward, video and response events from one object to up to seven listener
 * slots, each held in an AtomicReference so a slot can be set or swapped while events arrive.
 * Nearly every event method hands a slot and a small dispatch object or method reference to
 * ListenerDispatcher.dispatch, and several events reach more than one slot in a fixed order. The
 * loader is told about a close before any listener hears of it. Only onVideoStartNotified calls
 * its listeners directly, with its own null checks and error logging.
 */
package app.ads;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzbdn;

import java.util.concurrent.atomic.AtomicReference;

import splitinstall.ListenerDispatcher;

public final class AdEventForwarder extends AdEventListener implements RewardEventListener, ResponseSink, VideoEventListener, VideoStartListener, c2_2, ListenerHolder, AdLifecycleListener {
    public final LoadStateTracker loader;
    /**
     * Each slot is read at dispatch time, so a listener set later takes effect from the next event
     * on.
     */
    public final AtomicReference<AdEventListener> adListener = new AtomicReference<>();
    public final AtomicReference<RewardedCallback> rewardedListener = new AtomicReference<>();
    public final AtomicReference<AdCallback> appEventListener = new AtomicReference<>();
    public final AtomicReference<VideoCallback> videoListener = new AtomicReference<>();
    public final AtomicReference<ClosedCallback> adClosedListener = new AtomicReference<>();
    public final AtomicReference<OpenedCallback> adOpenedListener = new AtomicReference<>();
    public final AtomicReference<OverlayCallback> overlayListener = new AtomicReference<>();

    public AdEventForwarder(LoadStateTracker loader) {
        this.loader = loader;
    }

    @Override
    public final void setListener(ListenerHolder listenerHolder) {
        throw null;
    }

    @Override
    public final void c(@NonNull zzbdn responseInfo) {
        ListenerDispatcher.dispatch(this.overlayListener, new ResponseInfoDispatch(responseInfo, 2));
    }

    @Override
    public final void onAdFailedToLoad(zzbcz error) {
        ListenerDispatcher.dispatch(this.appEventListener, new AdErrorDispatch(error, 6));
        ListenerDispatcher.dispatch(this.appEventListener, new AdErrorCallDispatch(error, 2));
    }

    @Override
    public final void onAdClicked() {
        ListenerDispatcher.dispatch(this.adListener, AdEventListener::onAdClicked);
    }

    @Override
    public final void onRewardedFailedToLoad(zzbcz error) {
        // The error code is read once and then shared by the two code-only dispatches that follow.
        int errorCode = error.r;
        ListenerDispatcher.dispatch(this.rewardedListener, new RewardedErrorDispatch(error));
        ListenerDispatcher.dispatch(this.rewardedListener, new ErrorCodeDispatch(errorCode, 5));
        ListenerDispatcher.dispatch(this.videoListener, new ErrorCodeDispatch(errorCode, 6));
    }

    @Override
    public final void onAppEvent(RewardData rewardData, String str, String str2) {
        ListenerDispatcher.dispatch(this.appEventListener, new RewardDispatch(rewardData));
        ListenerDispatcher.dispatch(this.adClosedListener, new RewardDataDispatch(rewardData, str, str2, 3));
        ListenerDispatcher.dispatch(this.videoListener, new ReferenceCache(rewardData));
        ListenerDispatcher.dispatch(this.adOpenedListener, new RewardDataDispatch(rewardData, str, str2, 4));
    }

    @Override
    public final void onAdImpression() {
        ListenerDispatcher.dispatch(this.appEventListener, AdCallback::onAdImpression);
    }

    @Override
    public final void onVideoStartNotified() {
        // Each slot is read once into a local, so a listener cleared between the null check and
        // the call cannot cause a failure here.
        RewardedCallback rewardedCallback = this.rewardedListener.get();
        if (rewardedCallback != null) {
            try {
                rewardedCallback.onVideoStartNotified();
            } catch (RemoteException s) {
                LogUtil.warn("#007 Could not call remote method.", s);
            } catch (NullPointerException e) {
                LogUtil.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        VideoCallback videoCallback = this.videoListener.get();
        if (videoCallback != null) {
            try {
                videoCallback.onVideoStartNotified();
            } catch (RemoteException s2) {
                LogUtil.warn("#007 Could not call remote method.", s2);
            } catch (NullPointerException e2) {
                LogUtil.info("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    @Override
    public final void onAdOpened() {
        ListenerDispatcher.dispatch(this.appEventListener, AdCallback::onAdOpened);
        ListenerDispatcher.dispatch(this.videoListener, VideoCallback::onAdOpened);
        ListenerDispatcher.dispatch(this.appEventListener, AdCallback::onAdShown);
    }

    @Override
    public final void onAdClosed() {
        // The loader is updated before any listener runs, so a listener that reacts to the close
        // already sees the loader's new state.
        this.loader.notifyClosed();
        ListenerDispatcher.dispatch(this.appEventListener, AdCallback::onAdClosed);
        ListenerDispatcher.dispatch(this.videoListener, VideoCallback::onAdClosed);
    }

    @Override
    public final void onVideoStart() {
        ListenerDispatcher.dispatch(this.videoListener, VideoCallback::onVideoStart);
    }

    @Override
    public final void onVideoComplete() {
        ListenerDispatcher.dispatch(this.videoListener, VideoCallback::onVideoComplete);
    }

    @Override
    public final void onVideoEnd() {
        ListenerDispatcher.dispatch(this.videoListener, VideoCallback::onVideoEnd);
    }
}
