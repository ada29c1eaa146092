package splitinstall;

import r4.ServiceCallbackStub;
import y4.TaskSource;

/**
 * Carries the client and the task to complete for one startInstall call.
 */
public final class SessionCallback extends ServiceCallbackStub {
    public final SplitInstallClient client;
    public final TaskSource listener;

    public SessionCallback(SplitInstallClient splitInstallClient, TaskSource taskSource) {
        this.client = splitInstallClient;
        this.listener = taskSource;
    }
}
