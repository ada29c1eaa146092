package app.backup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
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
    public final void onChanged(Object obj) {
        ListRestoreAudioDocumentFragment listRestoreAudioDocumentFragment = this.fragment;
        String str = this.restoreFolder;
        Boolean bool = (Boolean) obj;
        int i = ListRestoreAudioDocumentFragment.defaultPosition;
        NullChecks.checkParameterNotNull(listRestoreAudioDocumentFragment, "this$0");
        NullChecks.checkParameterNotNull(str, "$restoreFolder");
        // A null value fails here, before the unboxing below.
        NullChecks.checkExpressionNotNull(bool, "it");
        if (bool.booleanValue()) {
            listRestoreAudioDocumentFragment.clickAdDialog();
            AudioDocumentRestoreCallback audioDocumentRestoreCallback = new AudioDocumentRestoreCallback(listRestoreAudioDocumentFragment, str);
            FragmentActivity v = listRestoreAudioDocumentFragment.getActivity();
            // With no attached activity the restore callback is dropped, though the loading
            // dialog above is already closed.
            if (v != null) {
                ActivityActionRunner.INSTANCE.run(v, audioDocumentRestoreCallback);
                return;
            }
            return;
        }
        // On false, only the restoring message shows and no restore callback is created.
        listRestoreAudioDocumentFragment.restoringMessage();
    }

    public AudioRestoreObserver(ListRestoreAudioDocumentFragment listRestoreAudioDocumentFragment, String str) {
        this.fragment = listRestoreAudioDocumentFragment;
        this.restoreFolder = str;
    }
}
