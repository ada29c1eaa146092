/*
 * Binding for a thumbnail layout with no bound data. The constructor maps a three-slot array,
 * passes the cancel and thumbnail views to the base class, tags the root with this binding and
 * calls invalidateAll. executeBindings only clears the dirty bit.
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
import com.google.android.material.imageview.ShapeableImageView;

public class ShapedThumbBindingImpl extends ShapedThumbBinding {

    @Nullable
    public static final SparseIntArray viewIds; // key = res id, value = index
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_backup_selected_thumb, 1);
        viewIds.put(R.id.item_backup_selected_cancel, 2);
    }
    /**
     * -1 sets every bit; invalidateAll in the constructor replaces it with 1, the only bit this
     * class uses.
     */
    public long dirtyFlags = -1L;

    public ShapedThumbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ShapedThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the base constructor takes the cancel view before the
        // thumbnail.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ShapeableImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
