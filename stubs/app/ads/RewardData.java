// Stand-in for the ad SDK's reward item parcel.
package app.ads;

public final class RewardData {
}
