/*
 * Holds the tutorial item's image and text views as final fields set in the constructor, and
 * passes the remaining arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TutorialItemBindingBase extends ViewDataBinding {
    /**
     * Zero observable fields; the constructor still takes the count as an argument, and
     * TutorialItemBinding passes 0 to it.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final ImageView imgTutorial;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final TextView txtTutorial;
    
    public TutorialItemBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , ImageView imgTutorial
        , TextView txtTutorial
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgTutorial = imgTutorial;
        this.txtTutorial = txtTutorial;
    }
    
}
