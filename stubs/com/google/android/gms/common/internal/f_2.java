// Stand-in for play-services-basement's shrunk precondition helper (f.e = checkNotEmpty); the served Preconditions does the check.
package com.google.android.gms.common.internal;

public final class f_2 {
	public static String e (String value) {
		return Preconditions.checkNotEmpty (value);
	}
}
