// Stand-in for the measurement SDK's service (shrunk d): worker check, logs, stored values, event logger and config.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public abstract class d_2 {
	public Config g;

	public abstract Worker c ();

	public abstract Logs q ();

	public abstract Stored s ();

	public abstract Events u ();

	public interface Config {
		boolean w ();
	}

	public interface Worker {
		void f ();
	}

	public interface LogLevel {
		void c (String message);
	}

	public static final class Logs {
		public LogLevel h;
		public LogLevel n;
	}

	public interface StringValue {
		String a ();

		void b (String value);
	}

	public interface LongValue {
		long a ();

		void b (long value);
	}

	public interface BooleanValue {
		void a (boolean value);
	}

	public static final class Stored {
		public StringValue u;
		public LongValue v;
		public BooleanValue q;
	}

	public interface Events {
		void n (String origin, String name, Bundle params);

		void o (String origin, String name, long timestamp, Bundle params);
	}
}
