/*
 * Concrete binding for one onboarding page. The constructor maps the layout's four views into
 * slots, passes three of them to the base, tags the root with itself and marks the binding dirty.
 * The page has no expressions, so executeBindings only clears the single dirty bit.
 * hasPendingBindings then reports whether invalidateAll has run since the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melbeto.file.recovery.R;

/**
 * Onboarding page binding with no expressions. The bits only track whether a pass is pending.
 */
public class OnBoardingContentBinding extends OnBoardingContentBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, so every bit is set, until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 hold these views and slot 0 is the root ConstraintLayout. The constructor
        // passes them as detail, image, title.
        sViewsWithIds.put(R.id.image_on_boarding, 1);
        sViewsWithIds.put(R.id.title_on_boarding, 2);
        sViewsWithIds.put(R.id.detail_on_boarding, 3);
    }

    public OnBoardingContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of four slots using sViewsWithIds. No
        // included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OnBoardingContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag is how the library finds this binding again from its root view. It is
        // separate from the plain tag that was cleared on the line before.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit used. It is set here and cleared by executeBindings().
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and a field change never requests a
        // rebind.
        return false;
    }
}
