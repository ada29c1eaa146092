/*
 * Base binding for a thumbnail item holding a shaped image view and a separate cancel image, both
 * supplied by the subclass from the inflated layout; it declares no bindable variables, so it only
 * gives typed access to the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapedThumbBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView cancelView;

    @NonNull
    public final ShapeableImageView thumbView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShapedThumbBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancelView, ShapeableImageView thumbView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.thumbView = thumbView;
    }
}
