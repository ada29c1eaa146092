// Stand-in for the feature-delivery install-state listener that SplitInstallManager registers.
package splitinstall;

public interface SplitStateListener {
}
