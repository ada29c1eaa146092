/*
 * The three outcomes a caller is told of: cancelled, failed with an integer error code, or
 * succeeded.
 */
package splitinstall;

public interface SplitInstallCallback {
    void onCancel();

    void onError(int errorCode);

    void onSuccess();
}
