/*
 * Concrete binding for the sort bar. Each of the four setters stores a value, sets one dirty bit
 * and requests a rebind. executeBindings takes the bits, derives icon visibility, the third icon's
 * drawable and clickability, and the sort text, then applies only the parts whose mask is dirty.
 * Four click listeners built once in the constructor route back through _internalCallbackOnClick
 * to the filter read at click time. Nothing is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickListenerImpl;
import model.BannerModel;
import model.TrashItemModel;
import app.ui.BindingAdaptersKt;

/**
 * Binds the sort title bar: four icons and a text view, driven by mFilter, mEnabledFlag,
 * mVisibleFlag and mSortOrder. Dirty bits: 0x1 filter, 0x2 enabled flag, 0x4 sort order, 0x8
 * visible flag, 0x10 full rebind from invalidateAll().
 */
public class SortOptionsBindingImpl extends SortOptionsBinding implements ClickListenerImpl.Listener {
    /**
     * -1 marks every bit dirty. The constructor's invalidateAll() call then replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 2, the sort text view that setTextRes writes.
     */
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public SortOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled. Slot 0 is the root layout, and slots 1 to 5 are the icons and text
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private SortOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clears each mapped view's plain tag. The keyed tag set on the root below is what
        // identifies the binding.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(com.melbeto.file.recovery.R.id.dataBinding, this);
        // listeners
        mCallback4 = new ClickListenerImpl(this, 4);
        mCallback2 = new ClickListenerImpl(this, 2);
        mCallback3 = new ClickListenerImpl(this, 3);
        // Ids 4, 2, 3 and 1 are the keys that _internalCallbackOnClick switches on.
        mCallback1 = new ClickListenerImpl(this, 1);
        // Sets the full-rebind bit so the first pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        // The field is written outside the lock and only the dirty bit inside it. executeBindings() reads the
        // field after taking the bits.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean visibleFlag) {
        this.mVisibleFlag = visibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setFilter(@Nullable TrashItemModel filter) {
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setSortOrder(int sortOrder) {
        // sortOrder is an int, so unlike the Boolean setters it has no null case.
        this.mSortOrder = sortOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Routes a click by listener id: 4 is the first icon, 1 the second, 3 the third and 2 the
     * fourth. A null mFilter makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 4: {
                TrashItemModel filter = this.mFilter;
                if (filter != null) {
                    filter.onFirstIconClick();
                }
                break;
            }
            case 3: {
                TrashItemModel filter = this.mFilter;
                if (filter != null) {
                    filter.onThirdIconClick();
                }
                break;
            }
            case 2: {
                TrashItemModel filter = this.mFilter;
                if (filter != null) {
                    filter.onFourthIconClick();
                }
                break;
            }
            case 1: {
                TrashItemModel filter = this.mFilter;
                if (filter != null) {
                    filter.onSecondIconClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits are taken and cleared under one lock. A setter racing with this pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable restoreDrawable = null;
        // The fields are read once, after the bits are taken. A setter that runs later sets its
        // bit again and is applied on the next pass.
        Boolean flag = this.mEnabledFlag;
        int sortOrder = this.mSortOrder;
        Boolean visibleFlag = this.mVisibleFlag;
        // 0 equals View.VISIBLE. The visibility block below reassigns it before every use.
        int iconVisibility = 0;
        // The 0x12 mask means the enabled flag (0x2) or a full rebind (0x10).
        long enabledDirty = dirtyFlags & 0x12L;
        boolean enabled;
        // Example: setEnabledFlag(true) alone gives dirtyFlags 0x2, so enabledDirty is 0x2, the
        // drawable is trashrestore1 and the third icon becomes clickable. The 0x18 and 0x14 masks
        // give 0, so visibility and sort text are left unchanged.
        if (enabledDirty != 0L) {
            // A null flag counts as disabled.
            if (flag == null) {
                enabled = false;
            } else {
                // Unboxes the non-null flag.
                enabled = flag;
            }
            if (enabledDirty != 0L) {
                if (enabled) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            // The third icon's drawable follows the enabled state.
            restoreDrawable = AppCompatResources.getDrawable(this.thirdIcon.getContext(),
                    enabled ? com.melbeto.file.recovery.R.drawable.trashrestore1 : com.melbeto.file.recovery.R.drawable.trashgrey);
        } else {
            // This value is never applied, because the third-icon block below tests the same 0x12
            // bits.
            enabled = false;
        }
        // The 0x18 mask means the visible flag (0x8) or a full rebind (0x10).
        long visibleDirty = dirtyFlags & 0x18L;
        int fourthVisibility;
        if (visibleDirty != 0L) {
            boolean visible;
            // A null flag counts as false: the first and third icons show, and the fourth is gone.
            if (visibleFlag == null) {
                // A null flag is treated the same as Boolean.FALSE.
                visible = false;
            } else {
                visible = visibleFlag;
            }
            if (visibleDirty != 0L) {
                if (visible) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                }
            }
            // the visible flag hides the first and third icons and shows the fourth
            iconVisibility = visible ? View.GONE : View.VISIBLE;
            // Example: true makes the first and third icons GONE and the fourth VISIBLE. false or
            // null gives the reverse.
            fourthVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            // This value is never applied, because the visibility block below runs only when these
            // same bits are set.
            fourthVisibility = 0;
        }
        // These listeners attach only on a full rebind. The third icon gets its listener with the
        // enabled-state block below.
        if ((dirtyFlags & 0x10L) != 0L) {
            // Listener ids 4, 1 and 2 go on the first, second and fourth icons.
            this.firstIcon.setOnClickListener(mCallback4);
            this.secondIcon.setOnClickListener(mCallback1);
            this.fourthIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The first and third icons always share one visibility value.
            this.firstIcon.setVisibility(iconVisibility);
            this.thirdIcon.setVisibility(iconVisibility);
            this.fourthIcon.setVisibility(fourthVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            this.thirdIcon.setImageDrawable(restoreDrawable);
            // The listener is reattached on every enabled-flag change, not only on a full rebind.
            this.thirdIcon.setOnClickListener(mCallback3);
            // setOnClickListener makes a view clickable, so this call must come after it for a
            // disabled state to hold.
            this.thirdIcon.setClickable(enabled);
        }
        // The 0x14 mask means sort order (0x4) or a full rebind (0x10). mSortOrder is passed to
        // setTextRes unchanged.
        if ((dirtyFlags & 0x14L) != 0L) {
            // Example: setSortOrder alone gives dirtyFlags 0x4. That is zero against 0x12 and 0x18
            // and nonzero against 0x14, so only this line runs.
            BindingAdaptersKt.setTextRes(this.mboundView2, sortOrder);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x10 is in every mask (0x12, 0x18, 0x14), so all parts
            // are reapplied and the listeners are attached.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks anything dirty.
        return false;
    }
}
