/*
 * Binding for a layout with one image, two buttons and no bound data. The constructor maps four
 * views (the root plus three found by id), hands the buttons and image to
 * TwoButtonImageBindingBase, and calls invalidateAll. Because nothing is bound, executeBindings
 * only clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.file.recovery.R;

public class PermissionGrantBinding extends TwoButtonImageBindingBase {

    @Nullable
    public static final SparseIntArray viewIds; // key = res id, value = index
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_grant_permission, 1);
        viewIds.put(R.id.btn_deny_permission, 2);
        viewIds.put(R.id.btn_accept_permission, 3);
    }

    public long dirtyFlags = -1L;

    public PermissionGrantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, taken from its binding tag; slots 1 to 3 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private PermissionGrantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order, slot 3 then slot 2 then slot 1, must match the base constructor's
        // parameters.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[2], (ImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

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
