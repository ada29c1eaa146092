/*
 * Routes a click to one of two adapter callbacks, chosen by kind. Kind 0 sends the file holder's
 * current adapter position to onItemClick. Any other kind sends the BackupModel captured at
 * construction to onRecoverClick.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.file.recovery.data.BackupModel;

/** Click listener shared by several adapters; {@code kind} selects which action runs. */
public final class BackupItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BackupItemClickListener(FileBackupAdapter fileBackupAdapter, FileBackupAdapter.FileBackupViewHolder fileBackupViewHolder) {
        this.kind = 0;
        this.target = fileBackupAdapter;
        this.argument = fileBackupViewHolder;
    }

    public BackupItemClickListener(RecentlyDeletedAdapter recentlyDeletedAdapter, BackupModel backupModel) {
        this.kind = 1;
        this.target = recentlyDeletedAdapter;
        this.argument = backupModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FileBackupAdapter adapter = (FileBackupAdapter) this.target;
                RecyclerView.ViewHolder holder = (FileBackupAdapter.FileBackupViewHolder) this.argument;
                // Calls onItemClick, whereas RestoreAudioClickListener passes the same holder to
                // onSelectClick.
                adapter.getOnItemClick().invoke(holder.getAdapterPosition());
                return;
            }
            default: {
                RecentlyDeletedAdapter adapter = (RecentlyDeletedAdapter) this.target;
                BackupModel item = (BackupModel) this.argument;
                // The model is fixed when the listener is created, so the callback gets that item
                // itself rather than a position, and reordering the list later does not change
                // which item is recovered.
                adapter.getOnRecoverClick().invoke(item);
                return;
            }
        }
    }
}
