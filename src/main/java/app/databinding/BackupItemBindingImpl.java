/*
 * Binds one backup entry's icon, name, size and date into a row layout. setBackup and
 * invalidateAll set bits in dirtyFlags and call requestRebind. executeBindings later takes and
 * clears those bits under the same lock, and updates the four views only when a bit is set. The
 * constructor forces one full bind by calling invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.data.BackupModel;
import app.ui.BindingAdaptersKt;
import app.ui.FileUtilsKt;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BackupItemBindingImpl extends BackupItemBinding {

    /**
     * Views found by resource id rather than by binding tag fill slots 5 and 6 of the seven-slot
     * array; slots 0 to 4 come from binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_file_detail, 5);
        viewIds.put(R.id.item_file_backup_select, 6);
    }

    /**
     * Bit 1 marks a new backup and bit 2 a full invalidation; -1 sets every bit.
     */
    public long dirtyFlags = -1L;

    public BackupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private BackupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (RelativeLayout) bindings[5]);
        rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.iconView.setTag(null);
        this.sizeText.setTag(null);
        this.nameText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setBackup(@Nullable BackupModel backup) {
        this.backup = backup;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String time = null;
        String size = null;
        int icon = 0;
        String name = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BackupModel backup = this.backup;
        // Mask 3 covers both bits, so a new backup (1) or invalidateAll (2) rebinds all four
        // views; e.g. flags 2 gives 2 & 3 = 2.
        boolean dirtyFlag3 = (dirtyFlags & 3L) != 0L;
        if (dirtyFlag3) {
            long sizeValue = 0L;
            long timeValue = 0L;
            // A null backup leaves icon, size and date at 0 and name null, so the row shows a zero
            // size and the epoch date.
            if (backup != null) {
                icon = backup.getIcon();
                sizeValue = backup.getSize();
                timeValue = backup.getDate();
                name = backup.getName();
            }
            size = FileUtilsKt.formatSize(sizeValue);
            // Uses the default locale and time zone; seconds are scaled to milliseconds, e.g.
            // 86400 becomes 86,400,000, one day after the epoch.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // the stored date is in seconds
            time = sdf.format(new Date(timeValue * 1000));
        }

        if (dirtyFlag3) {
            TextViewBindingAdapter.setText(this.dateText, time);
            BindingAdaptersKt.setBackgroundRes(this.iconView, icon);
            TextViewBindingAdapter.setText(this.sizeText, size);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
