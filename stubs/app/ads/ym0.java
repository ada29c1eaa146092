// Stand-in for the ad SDK's data binder.
package app.ads;

public interface ym0 {
}
