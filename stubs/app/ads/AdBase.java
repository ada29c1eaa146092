// Stand-in for the ad SDK's ad base class.
package app.ads;

public abstract class AdBase {
}
