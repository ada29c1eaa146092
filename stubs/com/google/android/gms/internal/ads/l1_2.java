// Stand-in for the ad SDK's ad view controller that reports events to the ad's script (c).
package com.google.android.gms.internal.ads;

public interface l1_2 {
	int J = 0;

	void c (String event, String[] args);
}
