// Stand-in name for the feature-delivery internals' task completion source; the served play-services-tasks one does the work.
package y4;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource<T> extends TaskCompletionSource<T> {
}
