// Stand-in for the ad SDK's executor task; r gives the executor it runs on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class q3_2 {
	public Executors r;

	public interface Executors {
		Executor f ();
	}
}
