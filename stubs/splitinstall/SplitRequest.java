// Stand-in for the feature-delivery install request that a confirmation dialog is started for.
package splitinstall;

public final class SplitRequest {
}
