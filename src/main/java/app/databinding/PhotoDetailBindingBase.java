/*
 * Declares the photo detail binding's views and its one bindable variable, mPhoto, leaving
 * setPhoto() to the subclass so it can mark its own dirty bits. The three view fields are final
 * and set once in the constructor. mPhoto is public and may be null, and getPhoto() returns it as
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.PhotoModel;

public abstract class PhotoDetailBindingBase extends ViewDataBinding {
    /**
     * Nullability: Nullable.
     */
    @Bindable
    public PhotoModel mPhoto;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final LinearLayout adsPhotoDetail;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final ImageView photoDetailThumb;
    /**
     * To Be Included.
     */
    @NonNull
    public final OptionItemBinding includedItem;
    
    /**
     * Passes bindingComponent, root and localFieldCount up unchanged; PhotoDetailBinding calls it
     * with a count of 1.
     */
    public PhotoDetailBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , LinearLayout adsPhotoDetail
        , ImageView photoDetailThumb
        , OptionItemBinding includedItem
        ) {
        super(bindingComponent, root, localFieldCount);
        this.adsPhotoDetail = adsPhotoDetail;
        this.photoDetailThumb = photoDetailThumb;
        this.includedItem = includedItem;
    }
    /**
     * Set the variable value.<p>
     * @param photo the new value to set.
     */
     public abstract void setPhoto(@Nullable PhotoModel photo);
    

    @Nullable
    public PhotoModel getPhoto() {
        return mPhoto;
    }
}
