// Stand-in for a crash-log transport internal merged into BackupTabBinder: a guarded section of work.
package sync;

public interface ExecutionGuard {
    interface Section {
        Object execute();
    }
}
