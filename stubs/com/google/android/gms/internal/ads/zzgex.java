// Stand-in for the ad SDK's immutable byte string (protobuf ByteString); s is the empty one.
package com.google.android.gms.internal.ads;

public final class zzgex {
	public static final zzgex s = new zzgex (new byte[0]);
	private final byte[] bytes;

	public zzgex (byte[] bytes) {
		this.bytes = bytes.clone ();
	}

	public int size () {
		return bytes.length;
	}
}
