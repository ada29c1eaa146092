// Stand-in for a shrunk ad-SDK listener call that AdEventForwarder dispatches; no ad SDK listener exists here to receive it.
package app.ads;

import com.google.android.gms.internal.ads.zzbcz;

import splitinstall.ListenerDispatcher;

public final class RewardedErrorDispatch implements ListenerDispatcher.Dispatch<Object> {
	public RewardedErrorDispatch (zzbcz error) {
	}

	@Override
	public void dispatch (Object listener) {
	}
}
