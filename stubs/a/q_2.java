// Stand-in for the Kotlin null-check intrinsic shrunk to a.q.e: a null value named by expression fails.
package a;

public final class q_2 {
	public static void e (Object value, String expression) {
		if (value == null) {
			throw new NullPointerException (expression + " must not be null");
		}
	}
}
