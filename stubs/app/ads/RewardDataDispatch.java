// Stand-in for a shrunk ad-SDK listener call that AdEventForwarder dispatches; no ad SDK listener exists here to receive it.
package app.ads;

import splitinstall.ListenerDispatcher;

public final class RewardDataDispatch implements ListenerDispatcher.Dispatch<Object> {
	public RewardDataDispatch (RewardData rewardData, String name, String data, int kind) {
	}

	@Override
	public void dispatch (Object listener) {
	}
}
