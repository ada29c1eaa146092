// Stand-in for a shrunk ad-SDK listener call that AdEventForwarder dispatches; no ad SDK listener exists here to receive it.
package app.ads;

import splitinstall.ListenerDispatcher;

public final class ErrorCodeDispatch implements ListenerDispatcher.Dispatch<Object> {
	public ErrorCodeDispatch (int errorCode, int kind) {
	}

	@Override
	public void dispatch (Object listener) {
	}
}
