// Stand-in for the asset-delivery internals' pack storage: pack folders under a root, each with numbered version folders.
package o4;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class x_2 {
	public static final Logger c = new Logger ();
	public final File root;
	public Version b;

	public x_2 (File root) {
		this.root = root;
	}

	/** The pack folders. */
	public List<File> h () {
		ArrayList<File> packs = new ArrayList<> ();
		File[] files = root.listFiles ();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory ()) {
					packs.add (file);
				}
			}
		}
		return packs;
	}

	/** Deletes a folder that holds a stale.tmp marker. */
	public static void i (File folder) {
		if (new File (folder, "stale.tmp").exists ()) {
			delete (folder);
		}
	}

	private static void delete (File file) {
		File[] children = file.listFiles ();
		if (children != null) {
			for (File child : children) {
				delete (child);
			}
		}
		file.delete ();
	}

	/** The highest numbered version folder of a pack, or -1 when it has none. */
	public static long d (File pack, boolean unused) {
		long version = -1;
		File[] files = pack.listFiles ();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory () && file.getName ().matches ("\\d+")) {
					version = Math.max (version, Long.parseLong (file.getName ()));
				}
			}
		}
		return version;
	}

	public abstract String u (String packName);

	public abstract Object l (String packName);

	public interface Version {
		long a ();
	}

	public static final class Logger {
		public void b (String format, Object... args) {
			Log.w ("AssetPackStorage", String.format (format, args));
		}
	}
}
