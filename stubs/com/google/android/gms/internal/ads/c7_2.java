// Stand-in for the ad SDK's playback binder: its session records and state holder.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import app.ads.co1;
import app.ads.il1;
import app.ads.tp1;

public final class c7_2 implements tp1 {
	public final List<co1> G = new ArrayList<> ();
	public final il1 z = new il1 ();
}
