// Stand-in for a crash-log transport internal merged into BackupTabBinder: a payload's encoding.
package transport;

public class PayloadEncoding {
}
