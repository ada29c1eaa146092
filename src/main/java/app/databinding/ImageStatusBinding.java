/*
 * Base binding for a layout with one icon view and two bindable resource ids, titleRes and
 * iconRes; subclasses implement the setters that store these ids and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageStatusBinding extends ViewDataBinding {
    @Bindable
    public int titleRes;
    @Bindable
    public int iconRes;
    @NonNull
    public final ImageView iconBackup;

    public ImageStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBackup = iconView;
    }

    public abstract void setTitleRes(int i);
    public abstract void setIconRes(int i);
}
