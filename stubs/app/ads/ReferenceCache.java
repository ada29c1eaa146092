// Stand-in for the ad SDK's small keyed cache of shared references (least recently used first out), also a shrunk listener call.
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import splitinstall.ListenerDispatcher;

public final class ReferenceCache<T> implements ListenerDispatcher.Dispatch<Object> {
	private final Map<String, AtomicReference<T>> references;

	public ReferenceCache (int capacity, Object unused) {
		references = new LinkedHashMap<String, AtomicReference<T>> (capacity, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry (Map.Entry<String, AtomicReference<T>> eldest) {
				return size () > capacity;
			}
		};
	}

	public ReferenceCache (RewardData rewardData) {
		references = null;
	}

	public synchronized AtomicReference<T> getReference (String key) {
		return references.computeIfAbsent (key, k -> new AtomicReference<> ());
	}

	@Override
	public void dispatch (Object listener) {
	}
}
