// Stand-in for Glide's Transition and its ViewAdapter, in the shape the target/ copies call.
package transition;

public interface TransitionEffect<R> {
	boolean apply (R current, Adapter adapter);

	interface Adapter {
	}
}
