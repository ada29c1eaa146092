// Stand-in for the ad SDK's signal collection request.
package app.ads;

public final class SignalRequest {
}
