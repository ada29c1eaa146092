// Stand-in for a shrunk ad SDK event recorder; T is its state constant.
package com.google.android.gms.internal.ads;

public final class r1_2 {
	public static final int T = 0;
}
