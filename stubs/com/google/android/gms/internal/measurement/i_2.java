// Stand-in for a shrunk measurement-internals class whose static field PathElementsFactory reads to load it.
package com.google.android.gms.internal.measurement;

public final class i_2 {
	public static final Object f = new Object ();
}
