// Stand-in for the ad SDK's dependency module that provides the Context.
package app.ads;

public final class AdModule {
}
