// Stand-in for the feature-delivery internals' queued remote call; a failure completes its task with the exception.
package r4;

import y4.TaskSource;

public abstract class RemoteTask implements Runnable {
	private final TaskSource task;

	public RemoteTask (TaskSource task) {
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
