// Stand-in for a crash-log transport internal merged into BackupTabBinder: the scheduler and its store.
package scheduling;

import persistence.EventStore;

public class UploadScheduler {
    public final EventStore store;

    public UploadScheduler(EventStore store) {
        this.store = store;
    }
}
