// Stand-in for the ad SDK's call to send to a listener of type T.
package app.ads;

public interface hg0<T> {
	void a (T listener);
}
