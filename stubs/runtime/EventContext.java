// Stand-in for a crash-log transport internal merged into BackupTabBinder: the context events belong to.
package runtime;

public class EventContext {
}
