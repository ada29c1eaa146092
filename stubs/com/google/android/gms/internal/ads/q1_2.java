// Stand-in for the ad SDK's ad state updater (y) and request sink (b0).
package com.google.android.gms.internal.ads;

public interface q1_2 {
	void y ();

	void b0 (String adUnitId, ads.AdRequestInfo requestInfo);
}
