/*
 * Abstract binding for a layout with a confirm button and two image views; it only stores the
 * three views it is given, and a subclass supplies them together with the values for
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RemoveAdsBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView exitView;
    @NonNull
    public final ImageView imageView;

    /**
     * The underscore-prefixed arguments go straight to ViewDataBinding, and the views go into
     * final fields in the order given.
     */
    public RemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, ImageView exitView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.exitView = exitView;
        this.imageView = imageView;
    }
}
