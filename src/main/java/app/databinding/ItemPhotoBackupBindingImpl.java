/*
 * Maps the three views of item_photo_backup and keeps a dirty-flag word. setBackupModel sets bit
 * 0x1 and requests a rebind, invalidateAll replaces the flags with 0x2, and executeBindings only
 * clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.data.BackupModel;

/**
 * Binds item_photo_backup. The model is held for the adapter; no view shows one of its fields.
 */
public class ItemPhotoBackupBindingImpl extends ItemPhotoBackupBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, which needs no id; slots 1 and 2 are the thumbnail and the select
        // mark.
        sViewsWithIds.put(R.id.item_backup_thumb, 1);
        sViewsWithIds.put(R.id.item_backup_select, 2);
    }

    public ItemPhotoBackupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPhotoBackupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange always
        // answers false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[2]);
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each setter
            // or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setBackupModel(@Nullable BackupModel backupModel) {
        this.mBackupModel = backupModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without touching any view, so the thumbnail and mark keep
            // whatever state other code gave them.
            mDirtyFlags = 0;
        }
    }
}
