// Stand-in for a shrunk ad-SDK listener call that AdEventForwarder dispatches; no ad SDK listener exists here to receive it.
package app.ads;

import splitinstall.ListenerDispatcher;

public final class RewardDispatch implements ListenerDispatcher.Dispatch<Object> {
	public RewardDispatch (RewardData rewardData) {
	}

	@Override
	public void dispatch (Object listener) {
	}
}
