// Stand-in for the ad SDK's dependency factory, a provider of one instance.
package app.ads;

public interface InstanceFactory<T> extends InstanceProvider<T> {
}
