package app.backup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestoreAudioDocumentFragment;

import actions.ActivityActionRunner;
import checks.NullChecks;

/**
 * Reacts to a Boolean result for restoring into restoreFolder.
 */
public final class AudioRestoreObserver implements Observer {
    public final ListRestoreAudioDocumentFragment fragment;
    public final String restoreFolder;

    @Override
    public final void onChanged(Object value) {
        Boolean restored = (Boolean) value;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        NullChecks.checkParameterNotNull(restoreFolder, "$restoreFolder");
        // A null value fails here, before the unboxing below.
        NullChecks.checkExpressionNotNull(restored, "it");
        if (restored.booleanValue()) {
            fragment.clickAdDialog();
            AudioDocumentRestoreCallback audioDocumentRestoreCallback = new AudioDocumentRestoreCallback(fragment, restoreFolder);
            FragmentActivity activity = fragment.getActivity();
            // With no attached activity the restore callback is dropped, though the loading
            // dialog above is already closed.
            if (activity != null) {
                ActivityActionRunner.INSTANCE.run(activity, audioDocumentRestoreCallback);
            }
            return;
        }
        // On false, only the restoring message shows and no restore callback is created.
        fragment.restoringMessage();
    }

    public AudioRestoreObserver(ListRestoreAudioDocumentFragment fragment, String restoreFolder) {
        this.fragment = fragment;
        this.restoreFolder = restoreFolder;
    }
}
