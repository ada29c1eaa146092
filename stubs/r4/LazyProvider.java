// Stand-in for the dependency-injection Lazy that SwitchingSplitInstallManager reads its managers from.
package r4;

public interface LazyProvider<T> {
	T get ();
}
