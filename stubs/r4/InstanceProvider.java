// Stand-in for the dependency-injection Provider that the feature-delivery internals (shrunk r4) wire together.
package r4;

public interface InstanceProvider<T> {
	T get ();
}
