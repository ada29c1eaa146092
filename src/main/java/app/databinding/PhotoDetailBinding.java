/*
 * Binds a photo detail screen with a RelativeLayout root and an included option-item layout. A
 * PhotoModel given to setPhoto() is forwarded to the included binding's setOptionActions(), and
 * each pass also flushes the included binding's own pending work. mDirtyFlags uses 0x2 for a new
 * photo, 0x8 for a full rebind and 0x1 for a change on observed field 0. invalidateAll(),
 * hasPendingBindings() and setLifecycleOwner() each reach into the included binding too, so the
 * two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melbeto.file.recovery.R;

import app.model.PhotoModel;

public class PhotoDetailBinding extends PhotoDetailBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The include sits under parent slot 0 with tag item_title_detail, lands in slot 1 and
        // inflates the item_title_detail layout.
        sIncludes.setIncludes(0
            , new String[] {"item_title_detail"}
            , new int[] {1}
            , new int[] {R.layout.item_title_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_detail_thumb, 2);
        sViewsWithIds.put(R.id.ads_photo_detail, 3);
    }

    public PhotoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root, the included binding and the two id views into four slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which onFieldChange() handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (OptionItemBinding) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        if (this.includedItem != null) {
            // Registers the included binding as a child of this one.
            setContainedBinding(this.includedItem);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 exists, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding.
        includedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPhoto(@Nullable PhotoModel photo) {
        this.mPhoto = photo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the bindable property with id 11 before the rebind is scheduled.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PhotoModel photo = this.mPhoto;
        // The mask 0xa is 0x8 | 0x2, so a new photo or a full rebind forwards the photo; bit 0x1
        // alone gives 0x1 & 0xa = 0 and does not.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedItem.setOptionActions(photo);
        }
        // Runs whatever the flags are, so pending work inside the included binding is flushed on
        // every pass.
        executeBindingsOn(this.includedItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 replaces any earlier bits rather than adding to them; because 0x8 lies inside
            // 0xa, the next pass still forwards the current photo.
            mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding as well, so it rebinds fully on the same pass.
        includedItem.invalidateAll();
        requestRebind();
    }
}
