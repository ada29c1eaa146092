// Stand-in for the ad SDK's ad component that builds an ad of type T.
package app.ads;

public interface AdComponent<T> {
}
