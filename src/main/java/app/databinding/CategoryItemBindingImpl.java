/*
 * Concrete binding that copies a CategoryModel's background, icon and title resource ids onto the
 * item's three views. setCategory sets bit 1 and invalidateAll sets bit 2 in dirtyFlags.
 * executeBindings swaps the flags out under the lock and, if either bit is set, pushes the values
 * through the BindingAdaptersKt helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.data.CategoryModel;
import app.ui.BindingAdaptersKt;

public class CategoryItemBindingImpl extends CategoryItemBinding {

    public long dirtyFlags = -1L;

    public CategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, the three slots hold the root, the icon and the title, and their tags
        // are cleared in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setCategory(@Nullable CategoryModel category) {
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        CategoryModel category = this.category;
        int title = 0;
        int icon = 0;
        int background = 0;

        // Mask 3 covers both bits. For example, after setCategory dirtyFlag is 1, and 1 & 3 is
        // nonzero, so the views are refreshed.
        boolean dirtyFlag3 = (dirtyFlag & 3L) != 0L;
        // With a null category, the three ids stay 0 and are still passed to the adapters below.
        if (dirtyFlag3 && category != null) {
            icon = category.getIcon();
            background = category.getBackground();
            title = category.getTitle();
        }

        if (dirtyFlag3) {
            // The background id goes to the root, and the icon id is applied as the icon view's
            // background, not as its image.
            BindingAdaptersKt.setBackgroundRes(this.rootLayout, background);
            BindingAdaptersKt.setBackgroundRes(this.iconView, icon);
            BindingAdaptersKt.setTextRes(this.titleView, title);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
