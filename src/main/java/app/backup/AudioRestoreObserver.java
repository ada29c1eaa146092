package app.backup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestoreAudioDocumentFragment;
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestoreAudioDocumentFragment$onClickViews$1$1$1$1;
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestoreAudioDocumentFragment$onClickViews$1$1$1$3;

import actions.ActivityActionRunner;
import checks.NullChecks;
import splitinstall.CoroutineLauncher;
import maindispatch.MainDispatcherHolder;

/**
 * Reacts to a Boolean result for restoring into restoreFolder. Coroutines run in the fragment's
 * lifecycle scope, so they are cancelled when that lifecycle is destroyed.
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
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(listRestoreAudioDocumentFragment), MainDispatcherHolder.dispatcher, null, new ListRestoreAudioDocumentFragment$onClickViews$1$1$1$1(listRestoreAudioDocumentFragment, null), 2, null);
            AudioDocumentRestoreCallback audioDocumentRestoreCallback = new AudioDocumentRestoreCallback(listRestoreAudioDocumentFragment, str);
            FragmentActivity v = listRestoreAudioDocumentFragment.v();
            // With no attached activity the restore callback is dropped, though the coroutine
            // above has already started.
            if (v != null) {
                ActivityActionRunner.INSTANCE.run(v, audioDocumentRestoreCallback);
                return;
            }
            return;
        }
        // On false, only this coroutine runs and no restore callback is created.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(listRestoreAudioDocumentFragment), MainDispatcherHolder.dispatcher, null, new ListRestoreAudioDocumentFragment$onClickViews$1$1$1$3(listRestoreAudioDocumentFragment, null), 2, null);
    }

    public AudioRestoreObserver(ListRestoreAudioDocumentFragment listRestoreAudioDocumentFragment, String str) {
        this.fragment = listRestoreAudioDocumentFragment;
        this.restoreFolder = str;
    }
}
