// Stand-in for the measurement SDK's app-background task: state, event and flush timestamps.
package h3;

public final class b6_2 {
	public c6_2 t;
	public long r;
	public long s;
}
