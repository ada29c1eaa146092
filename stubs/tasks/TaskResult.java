// Stand-in for a crash-log transport internal merged into BackupTabBinder: a task's result or error.
package tasks;

public class TaskResult {
    private Object result;
    private Exception error;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
