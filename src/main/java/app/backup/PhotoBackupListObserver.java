package app.backup;

import androidx.lifecycle.Observer;

import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpPhotoVideoFragment;

public final class PhotoBackupListObserver implements Observer {
    /**
     * Stateless shared instance: onChanged ignores its argument, so one object serves every
     * registration.
     */
    public static final PhotoBackupListObserver INSTANCE = new PhotoBackupListObserver();

    @Override
    public final void onChanged(Object obj) {
        int i = BackedUpPhotoVideoFragment.initialTab;
    }
}
