/*
 * Abstract data binding holder for a category item: a root LinearLayout, an icon image and a title
 * text as final fields, plus one bindable CategoryModel. Subclasses implement setCategory;
 * DEFAULT_VALUE is a constant 0 set in the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.file.recovery.data.CategoryModel;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Null until a setCategory implementation assigns it.
     */
    @Bindable
    public CategoryModel category;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setCategory(@Nullable CategoryModel category);
}
