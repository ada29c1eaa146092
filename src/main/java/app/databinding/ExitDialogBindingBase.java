/*
 * Holds the exit dialog's four views as public final fields, set once in the constructor, and
 * passes the component, root and local field count on to ViewDataBinding. Subclasses supply the
 * views already cast, in the parameter order shown.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExitDialogBindingBase extends ViewDataBinding {
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final Button btnAcceptExit;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final Button btnCancelExit;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final ImageView imgExitApp;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final LinearLayout linearAds;
    
    /**
     * localFieldCount is the number of observable local fields ViewDataBinding sets up;
     * ExitDialogBinding passes 0.
     */
    public ExitDialogBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , Button btnAcceptExit
        , Button btnCancelExit
        , ImageView imgExitApp
        , LinearLayout linearAds
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAcceptExit = btnAcceptExit;
        this.btnCancelExit = btnCancelExit;
        this.imgExitApp = imgExitApp;
        this.linearAds = linearAds;
    }
    
}
