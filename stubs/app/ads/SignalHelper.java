// Stand-in for the ad SDK's signal helper that loads reflective signal methods.
package app.ads;

public final class SignalHelper {
}
