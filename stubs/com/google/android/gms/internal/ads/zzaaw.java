// Stand-in for the ad SDK's exception for a reflective signal name that cannot be read.
package com.google.android.gms.internal.ads;

public final class zzaaw extends Exception {
	public zzaaw (String message) {
		super (message);
	}
}
