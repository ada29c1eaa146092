/*
 * Shows an icon and a text label chosen by resource id. setIconRes and setTitleRes each store
 * their value, set their own dirty bit (1 and 2) and request a rebind, and invalidateAll sets bit
 * 4. executeBindings applies each view only when its own bit or bit 4 is set, so changing one
 * value leaves the other view untouched.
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
import app.ui.BindingAdaptersKt;

public class ImageStatusBindingImpl extends ImageStatusBinding {

    public long dirtyFlags = -1L;

    @NonNull
    public final TextView labelText;

    public ImageStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all three slots (root, icon, label) come from the layout's
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.iconBackup.setTag((Object) null);
        (((LinearLayout) bindings[0])).setTag((Object) null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        synchronized (this) {
            long l = this.dirtyFlags | 2;
            dirtyFlags = l;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        int iconRes = this.iconRes;
        int titleRes = this.titleRes;

        boolean dirtyFlag6 = (dirtyFlag & 6L) != 0L;
        // Mask 5 is bits 1 and 4, and mask 6 is bits 2 and 4; e.g. after only setTitleRes the
        // flags are 2, so 2 & 5 = 0 skips the icon while 2 & 6 = 2 updates the label.
        if ((dirtyFlag & 5L) != 0L) {
            BindingAdaptersKt.setBackgroundRes(this.iconBackup, iconRes);
        }

        if (dirtyFlag6) {
            BindingAdaptersKt.setTextRes(this.labelText, titleRes);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
