// Stand-in for Glide's Util.isValidDimensions under the name SizedTarget uses; Glide does the check.
package util;

import com.bumptech.glide.util.Util;

public final class SizeUtil {
	public static boolean isValidDimensions (int width, int height) {
		return Util.isValidDimensions (width, height);
	}
}
