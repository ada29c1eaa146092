// Stand-in for a shrunk ad-SDK listener call that AdEventForwarder dispatches; no ad SDK listener exists here to receive it.
package app.ads;

import com.google.android.gms.internal.ads.zzbdn;

import splitinstall.ListenerDispatcher;

public final class ResponseInfoDispatch implements ListenerDispatcher.Dispatch<Object> {
	public ResponseInfoDispatch (zzbdn responseInfo, int kind) {
	}

	@Override
	public void dispatch (Object listener) {
	}
}
