// Stand-in for the feature-delivery type that SplitInstallManager.startInstall takes.
package splitinstall;

public interface StateListener {
}
