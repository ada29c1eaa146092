// Stand-in for the ad SDK's settings updater: its Context and version info.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class w1_2 {
	public Context r;
	public VersionInfo s;

	public static final class VersionInfo {
		public String r;
	}
}
