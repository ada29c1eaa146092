// Stand-in for the ad SDK's signal source that an ad load reads.
package app.ads;

public interface SignalSource {
}
