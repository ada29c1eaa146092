/*
 * Provides one shared observer instance whose onChanged ignores each value delivered to it,
 * keeping no state.
 */
package app.backup;

import androidx.lifecycle.Observer;

public final class PhotoBackupListObserver implements Observer {
    public static final PhotoBackupListObserver INSTANCE = new PhotoBackupListObserver();

    @Override
    public final void onChanged(Object obj) {
    }
}
