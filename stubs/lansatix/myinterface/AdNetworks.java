// Stand-in for the maker's ad library: the networks an ad can come from.
package lansatix.myinterface;

public enum AdNetworks {
    ADMOB, FACEBOOK
}
