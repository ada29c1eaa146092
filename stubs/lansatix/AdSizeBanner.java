// Stand-in for the maker's ad library: banner heights.
package lansatix;

public enum AdSizeBanner {
    HEIGHT_ADAPTIVE_BANNER, HEIGHT_50DP, HEIGHT_100DP
}
