// Stand-in for the ad SDK's playback view holder.
package app.ads;

public interface tp1 {
}
