// Stand-in for the ad SDK's ad loader holder; d.u is the listener to notify.
package com.google.android.gms.internal.ads;

public final class l3_2 {
	public Holder d;

	public static final class Holder {
		public Object u;
	}
}
