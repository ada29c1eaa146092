// Stand-in for the measurement SDK's background-task state; b is its session tracker.
package h3;

public final class c6_2 {
	public Object b;
}
