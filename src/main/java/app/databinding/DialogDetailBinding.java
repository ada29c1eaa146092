/*
 * Binds a dialog layout with a LinearLayout root, writing the name of the assigned BackupModel
 * into nameText and handing three further text views to the parent binding. The constructor maps
 * the inflated tree into a five-slot array, tags the root with this binding and calls
 * invalidateAll(), so a first pass is always scheduled. setBackup() and invalidateAll() set bits
 * in mDirtyFlags under the object lock and request a rebind. executeBindings() then takes and
 * clears those bits under the same lock and writes the text only when a relevant bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.data.BackupModel;

/**
 * Shows a BackupModel's name in nameText. The other text views are only exposed. Bits: 0x1
 * backup, 0x2 full rebind.
 */
public class DialogDetailBinding extends BackupDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports true from the start; the
     * constructor's invalidateAll() then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView nameText;

    static {
        // Views with ids but no expressions take slots 2 to 4. Slot 1 is nameText and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.dialog_detail_path, 2);
        sViewsWithIds.put(R.id.dialog_detail_backup_path, 3);
        sViewsWithIds.put(R.id.dialog_detail_size, 4);
    }

    public DialogDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root, nameText and the three id views listed above; there are no
        // included layouts, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange(), which always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        // Stores this binding on the root under the dataBinding tag id, so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first executeBindings() fills nameText even if
        // setBackup() is never called.
        invalidateAll();
    }

    @Override
    public void setBackup(@Nullable BackupModel backup) {
        this.mBackup = backup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable property with id 6 before the rebind is scheduled.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing in one locked step means a bit set by a setter after this point
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String backupName = null;
        BackupModel backup = this.mBackup;
        // 0x3 covers both the backup bit and the full-rebind bit; after setBackup() alone,
        // dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the name is refreshed.
        long backupDirty = dirtyFlags & 0x3L;
        // A null backup leaves backupName null, so the text view is still set, with null, rather
        // than skipped.
        if (backupDirty != 0L && backup != null) {
            backupName = backup.getName();
        }
        if (backupDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, backupName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask in executeBindings(), so a full rebind refreshes the name.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
