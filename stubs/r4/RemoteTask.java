// Stand-in for the feature-delivery internals' queued remote call; a failure completes its task with the exception.
package r4;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteTask implements Runnable {
	private final TaskCompletionSource task;

	public RemoteTask (TaskCompletionSource task) {
		this.task = task;
	}

	public abstract void execute ();

	@Override
	public final void run () {
		try {
			execute ();
		} catch (RuntimeException e) {
			if (task != null) {
				task.trySetException (e);
			}
		}
	}
}
