/*
 * Routes a click to one of three actions, chosen by the kind that the constructor used sets. Kind
 * 0 passes a category's type to the category adapter. Kind 1 passes the photo holder's current
 * adapter position to the select callback. The remaining kind restores files for the photo and
 * video list fragment: it logs a restore event, calls restoreFiles on the fragment's view model
 * and observes restoreResult with a PhotoRestoreObserver that gets the restore folder.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.PhotoRestoreObserver;

import com.melbeto.file.recovery.data.CategoryModel;
import com.melbeto.file.recovery.data.LogEvents;
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestorePhotoVideoFragment;
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel;

/** Click listener shared by several screens; {@code kind} selects which action runs. */
public final class RestoreClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RestoreClickListener(CategoryAdapter categoryAdapter, CategoryModel categoryModel) {
        this.kind = 0;
        this.target = categoryAdapter;
        this.argument = categoryModel;
    }

    public RestoreClickListener(PhotoBackupAdapter photoBackupAdapter, PhotoBackupAdapter.PhotoBackupViewHolder photoBackupViewHolder) {
        this.kind = 1;
        this.target = photoBackupAdapter;
        this.argument = photoBackupViewHolder;
    }

    /**
     * Kind 2 is handled by the default branch, which also takes any kind other than 0 and 1.
     */
    public RestoreClickListener(ListRestorePhotoVideoFragment listRestorePhotoVideoFragment, String restoreFolder) {
        this.kind = 2;
        this.target = listRestorePhotoVideoFragment;
        this.argument = restoreFolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CategoryAdapter adapter = (CategoryAdapter) this.target;
                CategoryModel item = (CategoryModel) this.argument;
                // The type comes from the model captured when the listener was built, not from a
                // position, so it does not depend on where the item now sits in the list.
                adapter.getOnTypeClick().invoke(item.getType());
                return;
            }
            case 1: {
                PhotoBackupAdapter adapter = (PhotoBackupAdapter) this.target;
                RecyclerView.ViewHolder holder = (PhotoBackupAdapter.PhotoBackupViewHolder) this.argument;
                // Calls onSelectClick, whereas BackupClickListener passes the same holder's
                // position to onItemClick.
                adapter.getOnSelectClick().invoke(holder.getAdapterPosition());
                return;
            }
            default: {
                ListRestorePhotoVideoFragment fragment = (ListRestorePhotoVideoFragment) this.target;
                String restoreFolder = (String) this.argument;
                fragment.logEvent(LogEvents.FN_RESTORE, null);
                ListBackedUpViewModel model = fragment.getViewModel();
                model.restoreFiles();
                // Same flow as the audio restore listener, differing only in the observer; it is
                // bound to the view lifecycle owner and is added again on each click.
                model.restoreResult.observe(fragment.getViewLifecycleOwner(), new PhotoRestoreObserver(fragment, restoreFolder));
                return;
            }
        }
    }
}
