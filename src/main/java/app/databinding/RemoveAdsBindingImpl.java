/*
 * Binding for a layout with two image views, a button and no bound data. Views are mapped into a
 * four-slot array and passed to the base class. The dirty flag exists only so that invalidateAll
 * and hasPendingBindings report one pending pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.file.recovery.R;

public class RemoveAdsBindingImpl extends RemoveAdsBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_remove_ads, 1);
        viewIds.put(R.id.btn_remove_ads_confirm, 2);
        viewIds.put(R.id.btn_remove_ads_exit, 3);
    }

    public long dirtyFlags = -1L;

    public RemoveAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, taken from its binding tag; slots 1 to 3 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private RemoveAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in slot order 2, 3, 1 to match the base constructor; slot 3's view is cast
        // to ImageView, not Button.
        super(bindingComponent, root, 0, (Button) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);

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
        // No observable fields exist (zero local fields are passed to super), so there is never a
        // change to handle.
        return false;
    }
}
