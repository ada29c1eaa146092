/*
 * Abstract binding for a layout with an accept button, a cancel button and an image. The
 * constructor stores each view in a public final field and hands the component, root and local
 * field count to ViewDataBinding, so a subclass must pass the views already cast and in that
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonImageBindingBase extends ViewDataBinding {
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final Button btnAcceptTwoButton;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final Button btnCancelTwoButton;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final ImageView imgTwoButton;
    
    /**
     * Both buttons share the Button type, so swapping accept and cancel at the call site still
     * compiles; the parameter order is the only guard.
     */
    public TwoButtonImageBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , Button btnAcceptTwoButton
        , Button btnCancelTwoButton
        , ImageView imgTwoButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAcceptTwoButton = btnAcceptTwoButton;
        this.btnCancelTwoButton = btnCancelTwoButton;
        this.imgTwoButton = imgTwoButton;
    }
    
}
