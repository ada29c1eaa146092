// Stand-in for the feature-delivery internals' starter of confirmation activities for result.
package q4;

public interface ActivityLauncher {
}
