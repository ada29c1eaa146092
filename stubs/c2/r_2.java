// Stand-in for the Kotlin parameter null check shrunk to c2.r.f; the served Kotlin intrinsic does the check.
package c2;

import kotlin.jvm.internal.Intrinsics;

public final class r_2 {
	public static void f (Object value, String name) {
		Intrinsics.checkNotNullParameter (value, name);
	}
}
