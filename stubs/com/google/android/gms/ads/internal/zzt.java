// Stand-in for the ad SDK's static service registry (zzt): listener registry, session store, settings and utilities.
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.a0_2;

import app.ads.o40;

public final class zzt {
	private static final o40 registry = new o40 ();
	private static final Services services = new Services ();
	private static final Util util = new Util ();

	public static o40 zzy () {
		return registry;
	}

	public static Services zzg () {
		return services;
	}

	public static Util zzm () {
		return util;
	}

	public static Util zzc () {
		return util;
	}

	public static Clock zzj () {
		return new Clock ();
	}

	public static final class Clock {
		public long b () {
			return System.currentTimeMillis ();
		}
	}

	public static final class Services {
		private final a0_2 sessionStore = new a0_2 ();
		private final Settings settings = new Settings ();

		public a0_2 a () {
			return sessionStore;
		}

		public Settings f () {
			return settings;
		}
	}

	/** The stored settings flag and value that the settings updater checks. */
	public static final class Settings {
		private boolean flag;
		private String value = "";

		public boolean zzI () {
			return flag;
		}

		public void zzJ (boolean flag) {
			this.flag = flag;
		}

		public String zzK () {
			return value;
		}

		public void zzL (String value) {
			this.value = value;
		}
	}

	public static final class Util {
		/** Whether the saved value still holds for this app and version: here, when it equals the version. */
		public boolean zze (Context context, String savedValue, String version) {
			return savedValue.equals (version);
		}
	}
}
