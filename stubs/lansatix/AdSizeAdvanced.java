// Stand-in for the maker's ad library: native ad heights.
package lansatix;

public enum AdSizeAdvanced {
    HEIGHT_300DP
}
