// Stand-in for the feature-delivery internals' task (shrunk m): success (b) and failure (a) listeners go to the served Task.
package y4;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class m_2 {
	private final Task<Object> task;

	public m_2 (Task<Object> task) {
		this.task = task;
	}

	public m_2 b (Executor executor, OnSuccessListener<Object> listener) {
		task.addOnSuccessListener (executor, listener);
		return this;
	}

	public m_2 a (Executor executor, OnFailureListener listener) {
		task.addOnFailureListener (executor, listener);
		return this;
	}
}
