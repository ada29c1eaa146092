// Stand-in for the ad SDK's owner of listeners that a call is sent to (v0).
package com.google.android.gms.internal.ads;

import app.ads.cf0;
import app.ads.hg0;

public interface f2_2 {
	void v0 (hg0<cf0> call);
}
