/*
 * Base binding for a rating dialog. It holds the button, icon, rating bar and three text views,
 * plus the bindable rating model whose setter each subclass implements to store the value and
 * schedule a rebind. getRating returns whatever was last stored, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.file.recovery.data.Rating;

public abstract class RatingDialogBinding extends ViewDataBinding {
    /**
     * Read by the subclass's executeBindings to choose the icon, title and detail resources.
     */
    @Bindable
    public Rating rating;

    @NonNull
    public final Button rateUsButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;

    public RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button rateUsButton, ImageView iconView, RatingBar ratingBar, TextView cancelText, TextView titleText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rateUsButton = rateUsButton;
        this.iconView = iconView;
        this.ratingBar = ratingBar;
        this.cancelText = cancelText;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    public abstract void setRating(@Nullable Rating rating);

    @Nullable
    public Rating getRating() {
        return rating;
    }
}
