// Stand-in for the ad SDK's ad state updater (y).
package com.google.android.gms.internal.ads;

public interface q1_2 {
	void y ();
}
