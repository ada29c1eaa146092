/*
 * Callback stub for a split-install service call. It keeps the client and the task completion
 * source that StartInstallTask hands it.
 */
package splitinstall;

import com.google.android.gms.tasks.TaskCompletionSource;

import r4.ServiceCallbackStub;

public final class SessionCallback extends ServiceCallbackStub {
    public final SplitInstallClient client;
    public final TaskCompletionSource listener;

    public SessionCallback(SplitInstallClient splitInstallClient, TaskCompletionSource taskSource) {
        this.client = splitInstallClient;
        this.listener = taskSource;
    }
}
