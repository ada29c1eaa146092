package app.backup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestorePhotoVideoFragment;
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestorePhotoVideoFragment$onClickViews$1$1$1$1;
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestorePhotoVideoFragment$onClickViews$1$1$1$3;

import actions.ActivityActionRunner;
import checks.NullChecks;
import splitinstall.CoroutineLauncher;
import maindispatch.MainDispatcherHolder;

/**
 * Reacts to a Boolean result for restoring into restoreFolder. Coroutines run in the fragment's
 * lifecycle scope, so they are cancelled when that lifecycle is destroyed.
 */
public final class PhotoRestoreObserver implements Observer {
    public final ListRestorePhotoVideoFragment fragment;
    public final String restoreFolder;

    @Override
    public final void onChanged(Object obj) {
        ListRestorePhotoVideoFragment listRestorePhotoVideoFragment = this.fragment;
        String str = this.restoreFolder;
        Boolean bool = (Boolean) obj;
        int i = ListRestorePhotoVideoFragment.initialIndex;
        NullChecks.checkParameterNotNull(listRestorePhotoVideoFragment, "this$0");
        NullChecks.checkParameterNotNull(str, "$restoreFolder");
        // A null value fails here, before the unboxing below.
        NullChecks.checkExpressionNotNull(bool, "it");
        if (bool.booleanValue()) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(listRestorePhotoVideoFragment), MainDispatcherHolder.dispatcher, null, new ListRestorePhotoVideoFragment$onClickViews$1$1$1$1(listRestorePhotoVideoFragment, null), 2, null);
            PhotoVideoRestoreCallback photoVideoRestoreCallback = new PhotoVideoRestoreCallback(listRestorePhotoVideoFragment, str);
            FragmentActivity v = listRestorePhotoVideoFragment.v();
            // With no attached activity the restore callback is dropped, though the coroutine
            // above has already started.
            if (v != null) {
                ActivityActionRunner.INSTANCE.run(v, photoVideoRestoreCallback);
                return;
            }
            return;
        }
        // On false, only this coroutine runs and no restore callback is created.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(listRestorePhotoVideoFragment), MainDispatcherHolder.dispatcher, null, new ListRestorePhotoVideoFragment$onClickViews$1$1$1$3(listRestorePhotoVideoFragment, null), 2, null);
    }

    public PhotoRestoreObserver(ListRestorePhotoVideoFragment listRestorePhotoVideoFragment, String str) {
        this.fragment = listRestorePhotoVideoFragment;
        this.restoreFolder = str;
    }
}
