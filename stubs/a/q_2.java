// Stand-in for the Kotlin expression null check shrunk to a.q.e; the served Kotlin intrinsic does the check.
package a;

import kotlin.jvm.internal.Intrinsics;

public final class q_2 {
	public static void e (Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue (value, expression);
	}
}
