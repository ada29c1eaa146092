/*
 * Abstract parent for onboarding page bindings. It stores the title, detail and image views that
 * the subclass constructor hands in. executeBindings and dirty tracking are left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an onboarding page with a title, detail text and an image, and no bindable variables.
 */
public abstract class OnBoardingContentBindingBase extends ViewDataBinding {
    /**
     * Zero, because nothing is observed.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final TextView detailOnBoarding;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final ImageView imageOnBoarding;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final TextView titleOnBoarding;
    
    /**
     * The subclass passes slots 3, 1 and 2 in this order: detail, image, title.
     */
    public OnBoardingContentBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , TextView detailOnBoarding
        , ImageView imageOnBoarding
        , TextView titleOnBoarding
        ) {
        // Each view field is final and set exactly once here. A wrong slot therefore surfaces as a
        // ClassCastException in the subclass's casts, not in this constructor.
        super(bindingComponent, root, localFieldCount);
        this.detailOnBoarding = detailOnBoarding;
        this.imageOnBoarding = imageOnBoarding;
        this.titleOnBoarding = titleOnBoarding;
    }
    
}
