// Stand-in for the ad SDK's ad error parcel; r is its error code.
package com.google.android.gms.internal.ads;

public final class zzbcz {
	public final int r;

	public zzbcz (int code) {
		this.r = code;
	}
}
