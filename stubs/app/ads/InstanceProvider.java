// Stand-in name for r4.InstanceProvider (the kept provider) in the ad SDK's dependency wiring.
package app.ads;

public interface InstanceProvider<T> extends r4.InstanceProvider<T> {
}
