/*
 * Binding for the restore-success layout with no bound data. The constructor maps four views,
 * passes them to the base class, tags the root with this binding and calls invalidateAll.
 * executeBindings only clears the single dirty bit that marks the pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.file.recovery.R;

public class RestoreSuccessBindingImpl extends RestoreSuccessBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_restore_success, 1);
        viewIds.put(R.id.txt_restore_link, 2);
        viewIds.put(R.id.btn_restore_success_confirm, 3);
    }

    public long dirtyFlags = -1L;

    public RestoreSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, taken from its binding tag; slots 1 to 3 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private RestoreSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3],
                (ImageView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        // Only the root was mapped by tag, so it is the only view cleared.
        rootLayout.setTag(null);

        // Storing this binding under the dataBinding id lets code that holds only the root view
        // find the binding again.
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
