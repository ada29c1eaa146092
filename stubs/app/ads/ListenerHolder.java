// Stand-in for the ad SDK's holder that a delegating listener is set on.
package app.ads;

public interface ListenerHolder {
	void setListener (ListenerHolder listenerHolder);
}
