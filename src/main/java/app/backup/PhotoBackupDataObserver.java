/*
 * Provides one shared observer instance whose onChanged discards every value delivered to it.
 */
package app.backup;

import androidx.lifecycle.Observer;

public final class PhotoBackupDataObserver implements Observer {
    public static final PhotoBackupDataObserver INSTANCE = new PhotoBackupDataObserver();

    @Override
    public final void onChanged(Object obj) {
    }
}
