/*
 * Routes a view click to one of three actions, chosen by the kind that the constructor used sets;
 * target and argument keep that constructor's two objects and are cast back in onClick. Kinds 0
 * and 1 forward the holder's current adapter position to an adapter callback. The remaining kind
 * logs a backup event, starts the backup on the fragment's view model and observes backupResult
 * with a FragmentObserver tied to the fragment's view lifecycle.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.observers.FragmentObserver;

import com.melbeto.file.recovery.data.LogEvents;
import com.melbeto.file.recovery.ui.fragments.add_backup.AddPhotoVideoBackupFragment;
import com.melbeto.file.recovery.viewmodel.add_backup.AddPhotoVideoBackupViewModel;



/** Click listener shared by several screens; {@code kind} selects which action runs. */
public final class BackupClickListener implements View.OnClickListener {
    /**
     * Set to 0, 1 or 2 by the constructors; onClick sends any value other than 0 and 1 to the
     * fragment branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public BackupClickListener(SelectedBackupAdapter selectedBackupAdapter, SelectedBackupAdapter.SelectedBackupViewHolder selectedBackupViewHolder) {
        this.kind = 0;
        this.target = selectedBackupAdapter;
        this.argument = selectedBackupViewHolder;
    }

    public BackupClickListener(PhotoBackupAdapter photoBackupAdapter, PhotoBackupAdapter.PhotoBackupViewHolder photoBackupViewHolder) {
        this.kind = 1;
        this.target = photoBackupAdapter;
        this.argument = photoBackupViewHolder;
    }

    public BackupClickListener(AddPhotoVideoBackupFragment addPhotoVideoBackupFragment, AddPhotoVideoBackupViewModel addPhotoVideoBackupViewModel) {
        this.kind = 2;
        this.target = addPhotoVideoBackupFragment;
        this.argument = addPhotoVideoBackupViewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SelectedBackupAdapter adapter = (SelectedBackupAdapter) this.target;
                RecyclerView.ViewHolder holder = (SelectedBackupAdapter.SelectedBackupViewHolder) this.argument;
                // The position is read at click time, not when the listener was built, so the
                // callback gets the item's current place even if items moved; it is
                // RecyclerView.NO_POSITION (-1) when the holder is not bound, and is passed on as
                // is.
                adapter.getOnClick().invoke(holder.getAdapterPosition());
                return;
            }
            case 1: {
                PhotoBackupAdapter adapter = (PhotoBackupAdapter) this.target;
                RecyclerView.ViewHolder holder = (PhotoBackupAdapter.PhotoBackupViewHolder) this.argument;
                adapter.getOnItemClick().invoke(holder.getAdapterPosition());
                return;
            }
            default: {
                AddPhotoVideoBackupFragment fragment = (AddPhotoVideoBackupFragment) this.target;
                AddPhotoVideoBackupViewModel viewModel = (AddPhotoVideoBackupViewModel) this.argument;
                fragment.logEvent(LogEvents.FN_BACKUP, null);
                // The job is launched on fragment.getViewModel(), while the observer below
                // watches the view model passed to the constructor.
                AddPhotoVideoBackupViewModel model = fragment.getViewModel();
                model.backupFile();
                // Bound to the view lifecycle owner, so the observer is removed when the
                // fragment's view is destroyed; a new FragmentObserver is registered on every
                // click.
                viewModel.backupResult.observe(fragment.getViewLifecycleOwner(), new FragmentObserver(fragment));
                return;
            }
        }
    }
}
