// Stand-in for the ad SDK's listener that is registered with, and removed from, the registry.
package app.ads;

public interface n40 {
}
