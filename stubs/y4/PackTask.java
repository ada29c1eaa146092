// Stand-in name for the feature-delivery internals' task type, as served play-services-tasks' Task.
package y4;

import com.google.android.gms.tasks.Task;

public abstract class PackTask<T> extends Task<T> {
}
