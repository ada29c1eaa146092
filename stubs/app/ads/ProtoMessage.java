// Stand-in for the protobuf-lite message base that the ad SDK's messages extend; only an empty byte string parses.
package app.ads;

import com.google.android.gms.internal.ads.zzgex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B> {
	private static final Map<Class<?>, ProtoMessage<?, ?>> defaultInstances = new ConcurrentHashMap<> ();

	public static <T extends ProtoMessage<?, ?>> void registerDefaultInstance (Class<T> type, T instance) {
		defaultInstances.put (type, instance);
	}

	/** Method 4 makes a new instance; an empty byte string is the message with every field at its default. */
	@SuppressWarnings ("unchecked")
	public static <T extends ProtoMessage<T, ?>> T parseFrom (T defaultInstance, zzgex bytes, ProtoExtensionRegistry extensionRegistry) {
		if (bytes.size () != 0) {
			throw new IllegalArgumentException ("No protobuf runtime to parse " + bytes.size () + " bytes");
		}
		return (T) defaultInstance.dynamicMethod (4, null, null);
	}

	public abstract Object dynamicMethod (int method, Object arg0, Object arg1);
}
