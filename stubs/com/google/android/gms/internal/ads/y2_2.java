// Stand-in for the ad SDK's persistence task, whose t gives the flags to persist.
package com.google.android.gms.internal.ads;

public final class y2_2 {
	public Source t;

	public interface Source {
		Object a ();
	}
}
