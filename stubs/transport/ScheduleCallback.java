// Stand-in for a crash-log transport internal merged into BackupTabBinder: told when scheduling ends.
package transport;

public interface ScheduleCallback {
    void onComplete(Exception exception);
}
