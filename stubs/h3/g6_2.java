// Stand-in for the measurement SDK's session tracker: worker check (f()), service (b) and session flusher (f).
package h3;

public abstract class g6_2 {
	public Object b;
	public Flusher f;

	public abstract void f ();

	public interface Timer {
		void a ();
	}

	public abstract static class Flusher {
		public Timer c;

		public abstract void a (boolean force, boolean foreground, long timestamp);
	}
}
