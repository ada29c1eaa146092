// Stand-in for a shrunk play-services API-manager task that DispatchRunnable runs (f).
package com.google.android.gms.common.api.internal;

public interface d_2 {
	void f ();
}
