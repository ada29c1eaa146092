/*
 * Binds one settings row from a SettingModel: icon, title and the visibility of a divider view.
 * Four view slots come from mapBindings, which runs with no include or id tables. The first three
 * go to the base fields and the fourth to dividerView. setSettingModel sets bit 1 and requests a
 * rebind, and invalidateAll sets bit 2. executeBindings reads the model and applies all three
 * values whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melbeto.file.recovery.data.SettingModel;

import app.ui.BindingAdaptersKt;

public class ItemSettingBindingImpl extends ItemSettingBinding {

    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; executeBindings tests both through
     * the mask 3.
     */
    public long mDirtyFlags;
    @NonNull
    public final View dividerView;

    public ItemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all four slots are filled from binding tags on the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set until invalidateAll below replaces it with the single
        // full-invalidation bit.
        this.mDirtyFlags = -1;
        this.icon.setTag((Object) null);
        this.title.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The divider is held only by this class, as the base class does not declare it.
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier bits, since bit 2 alone already triggers a
            // complete rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10, the id that setSettingModel announces, is accepted; other ids return false
        // without touching the model.
        if (10 != variableId) {
            return false;
        }
        setSettingModel((SettingModel) variable);
        return true;
    }

    @Override
    public void setSettingModel(@Nullable SettingModel SettingModel) {
        this.mSettingModel = SettingModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingModel settingModel = this.mSettingModel;
        boolean itemSettingModelShowViewOnBottom = false;
        int itemSettingModelIcon = 0;
        int itemSettingModelTitle = 0;
        int itemSettingModelShowViewOnBottomViewGONEItemSettingModelViewVISIBLE = 0;
        // Mask 3 covers both bits. Example: after setSettingModel only bit 1 is set, 1 & 3 = 1, so
        // the model is read and the row is redrawn.
        if ((dirtyFlags & 3) != 0) {
            if (settingModel != null) {
                // Defaults stay at 0 and false when the model is null, which leads to resource 0
                // values and a hidden divider.
                itemSettingModelIcon = settingModel.getIcon();
                itemSettingModelShowViewOnBottom = settingModel.isShowViewOnBottom();
                itemSettingModelTitle = settingModel.getTitle();
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= itemSettingModelShowViewOnBottom ? 8 : 4;
            }
            // the divider is shown only when the model asks for a bottom view
            if (!itemSettingModelShowViewOnBottom) {
                // 8 is View.GONE and 0 is View.VISIBLE, so a false flag removes the divider from
                // the layout instead of leaving a blank gap.
                itemSettingModelShowViewOnBottomViewGONEItemSettingModelViewVISIBLE = 8;
            } else {
                itemSettingModelShowViewOnBottomViewGONEItemSettingModelViewVISIBLE = 0;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The icon and title are set through resource-id adapters, so the model supplies
            // resource ids rather than a drawable or text.
            BindingAdaptersKt.setBackgroundRes(this.icon, itemSettingModelIcon);
            BindingAdaptersKt.setTextRes(this.title, itemSettingModelTitle);
            this.dividerView.setVisibility(itemSettingModelShowViewOnBottomViewGONEItemSettingModelViewVISIBLE);
        }
    }
}
