/*
 * Provides one shared observer instance whose onChanged ignores every value it receives.
 */
package app.backup;

import androidx.lifecycle.Observer;

public final class BackupDataObserver implements Observer {
    public static final BackupDataObserver INSTANCE = new BackupDataObserver();

    @Override
    public final void onChanged(Object obj) {
    }
}
