// Stand-in for the measurement SDK's install-referrer handler: its service (a) and cache checks.
package h3;

import com.google.android.gms.measurement.internal.d_2;

public abstract class w6_2 {
	public d_2 a;

	public abstract boolean b ();

	public abstract boolean c ();
}
