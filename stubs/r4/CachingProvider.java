// Stand-in for the dependency-injection double-check provider: asks its provider once and keeps the answer.
package r4;

public final class CachingProvider<T> implements InstanceProvider<T> {
	public static final Object UNINITIALIZED = new Object ();
	private final InstanceProvider<T> provider;
	private volatile Object instance = UNINITIALIZED;

	public CachingProvider (InstanceProvider<T> provider) {
		this.provider = provider;
	}

	@Override
	@SuppressWarnings ("unchecked")
	public synchronized T get () {
		// Dagger's DoubleCheck also throws when a recursive get returns a different instance; this
		// stub does not.
		if (instance == UNINITIALIZED) {
			instance = provider.get ();
		}
		return (T) instance;
	}
}
