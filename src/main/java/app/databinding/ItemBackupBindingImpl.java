/*
 * Binds one backup row from a BackupModel. The constructor takes five view slots from mapBindings
 * without includes and stores four of them in the base fields. It clears the tags of the bound
 * views and starts fully dirty. setBackupModel records the model, sets bit 0x1 and requests a
 * rebind. executeBindings reads the name and size once and writes the name and the formatted size
 * to the two text views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.data.BackupModel;

public class ItemBackupBindingImpl extends ItemBackupBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the thumbnail and the recover button need ids; the name and size views are found
        // through their binding tags in slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_recently_deleted_thumb, 3);
        sViewsWithIds.put(R.id.item_recently_deleted_recover_button, 4);
    }

    public ItemBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered here, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        // Clearing the binding tags after mapping keeps them from being found again as binding
        // targets.
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; together with the model bit 0x1 it forms the
                // 0x3 mask used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 matches the id that setBackupModel announces; any other id returns false.
        if (8 == variableId) {
            setBackupModel((com.melbeto.file.recovery.data.BackupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackupModel(@Nullable BackupModel BackupModel) {
        this.mBackupModel = BackupModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, so the next pass reads its name and size again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset in one locked block, so a model set during the pass
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String backupModelSizeFormatSizeBackupModelSize = null;
        java.lang.String backupModelName = null;
        com.melbeto.file.recovery.data.BackupModel backupModel = mBackupModel;
        long backupModelSize = 0;

        // 0x3 covers both the model bit and the full-invalidation bit. Example: after
        // invalidateAll the flags are 0x2 and 0x2 & 0x3 = 2, so the values are read even though no
        // model has been set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: the size is 0 and the name is null.
                if (backupModel != null) {
                    // read backupModel.size
                    backupModelSize = backupModel.getSize();
                    // read backupModel.name
                    backupModelName = backupModel.getName();
                }


                // Formatting runs even for a null model, so the size text receives formatSize(0)
                // rather than staying untouched.
                backupModelSizeFormatSizeBackupModelSize = app.ui.FileUtilsKt.formatSize(backupModelSize);
        }
        // Uses the same mask as the read step, so the text views are written only when fresh
        // values were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, backupModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, backupModelSizeFormatSizeBackupModelSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backupModel
        flag 1 (0x2L): null
    flag mapping end*/
}
