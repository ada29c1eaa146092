// Stand-in name for play-services-basement's Objects.equal, which does the comparison.
package app.playservices;

import com.google.android.gms.common.internal.Objects;

public final class ObjectEquality {
	public static boolean equal (Object a, Object b) {
		return Objects.equal (a, b);
	}
}
