// Stand-in for the maker's ad library (AdMob part): the result of a native load.
package admob;

public interface AdMobCallback {
    void onFailed(String error);

    void onLoaded();
}
