// Stand-in for the feature-delivery internals' tagged logger; writes to android.util.Log.
package r4;

import android.util.Log;

import java.util.Locale;

/**
 * Formats messages in Locale.US and logs them under one tag.
 */
public final class Logger {
	private final String tag;

	public Logger (String tag) {
		this.tag = tag;
	}

	public void error (String format, Object... args) {
		Log.e (tag, String.format (Locale.US, format, args));
	}

	public void info (String format, Object... args) {
		Log.i (tag, String.format (Locale.US, format, args));
	}

	public void errorWithCause (Throwable cause, String format, Object... args) {
		Log.e (tag, String.format (Locale.US, format, args), cause);
	}
}
