/*
 * Routes a click to one of two actions, chosen by kind. Kind 0 forwards the file holder's current
 * adapter position to the adapter's select callback. Any other kind runs a restore for the audio
 * and document list fragment: it logs a restore event, calls restoreFiles on the fragment's view
 * model and observes restoreResult with an AudioRestoreObserver that also gets the restore folder
 * string.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.AudioRestoreObserver;

import com.melbeto.file.recovery.data.LogEvents;
import com.melbeto.file.recovery.ui.fragments.backup_restore.ListRestoreAudioDocumentFragment;
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel;

/** Click listener shared by several screens; {@code kind} selects which action runs. */
public final class RestoreAudioClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * This constructor comes first but sets kind 1, so its clicks go to the default branch of
     * onClick.
     */
    public RestoreAudioClickListener(ListRestoreAudioDocumentFragment listRestoreAudioDocumentFragment, String restoreFolder) {
        this.kind = 1;
        this.target = listRestoreAudioDocumentFragment;
        this.argument = restoreFolder;
    }

    public RestoreAudioClickListener(FileBackupAdapter fileBackupAdapter, FileBackupAdapter.FileBackupViewHolder fileBackupViewHolder) {
        this.kind = 0;
        this.target = fileBackupAdapter;
        this.argument = fileBackupViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FileBackupAdapter adapter = (FileBackupAdapter) this.target;
                RecyclerView.ViewHolder holder = (FileBackupAdapter.FileBackupViewHolder) this.argument;
                adapter.getOnSelectClick().invoke(holder.getAdapterPosition());
                return;
            }
            default: {
                ListRestoreAudioDocumentFragment fragment = (ListRestoreAudioDocumentFragment) this.target;
                String restoreFolder = (String) this.argument;
                fragment.logEvent(LogEvents.FN_RESTORE, null);
                ListBackedUpViewModel model = fragment.getViewModel();
                model.restoreFiles();
                // restoreFiles runs before observe; LiveData still hands the latest stored value
                // to the new observer once it is active, and the view-lifecycle owner removes the
                // observer when the view is destroyed.
                model.restoreResult.observe(fragment.getViewLifecycleOwner(), new AudioRestoreObserver(fragment, restoreFolder));
                return;
            }
        }
    }
}
