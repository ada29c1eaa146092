package app.backup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestorePhotoVideoFragment;

import actions.ActivityActionRunner;
import checks.NullChecks;

/**
 * Reacts to a Boolean result for restoring into restoreFolder.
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
            listRestorePhotoVideoFragment.clickAdDialog();
            PhotoVideoRestoreCallback photoVideoRestoreCallback = new PhotoVideoRestoreCallback(listRestorePhotoVideoFragment, str);
            FragmentActivity v = listRestorePhotoVideoFragment.getActivity();
            // With no attached activity the restore callback is dropped, though the loading
            // dialog above is already closed.
            if (v != null) {
                ActivityActionRunner.INSTANCE.run(v, photoVideoRestoreCallback);
                return;
            }
            return;
        }
        // On false, only the restoring message shows and no restore callback is created.
        listRestorePhotoVideoFragment.restoringMessage();
    }

    public PhotoRestoreObserver(ListRestorePhotoVideoFragment listRestorePhotoVideoFragment, String str) {
        this.fragment = listRestorePhotoVideoFragment;
        this.restoreFolder = str;
    }
}
