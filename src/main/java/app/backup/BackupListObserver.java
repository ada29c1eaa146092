/*
 * Provides one shared observer instance whose onChanged discards every value it is given.
 */
package app.backup;

import androidx.lifecycle.Observer;

public final class BackupListObserver implements Observer {
    public static final BackupListObserver INSTANCE = new BackupListObserver();

    @Override
    public final void onChanged(Object obj) {
    }
}
