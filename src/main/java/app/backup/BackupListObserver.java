package app.backup;

import androidx.lifecycle.Observer;

import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpFileFragment;

public final class BackupListObserver implements Observer {
    /**
     * Stateless shared instance: onChanged ignores its argument, so one object serves every
     * registration.
     */
    public static final BackupListObserver INSTANCE = new BackupListObserver();

    @Override
    public final void onChanged(Object obj) {
        int i = BackedUpFileFragment.INITIAL_TAB;
    }
}
