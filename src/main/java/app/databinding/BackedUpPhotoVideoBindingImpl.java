/*
 * Connects the inflated photo and video backup layout to its typed fields and keeps a bit set of
 * pending work. mapBindings fills seven slots, and the private constructor casts them into the
 * base fields and registers the sort-options child. It ends with a full invalidation. setFragment
 * and child notifications add bits and request a rebind. executeBindings clears the bits under the
 * lock, hands the fragment to the sort binding when the fragment or full-invalidation bit is set,
 * and then lets the child run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BackedUpPhotoVideoBindingImpl extends BackedUpPhotoVideoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1 and its binding occupies slot 2, the slot the private
        // constructor casts to SortOptionsBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"item_title_sort"},
            new int[] {2},
            new int[] {com.melbeto.file.recovery.R.layout.item_title_sort});
        // Slots 3 to 6 receive the tab strip, container, pager and add button; the casts in the
        // private constructor depend on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melbeto.file.recovery.R.id.backed_up_photo_video_tab_layout, 3);
        sViewsWithIds.put(com.melbeto.file.recovery.R.id.ads_backed_up_photo, 4);
        sViewsWithIds.put(com.melbeto.file.recovery.R.id.backed_up_photo_video_view_pager, 5);
        sViewsWithIds.put(com.melbeto.file.recovery.R.id.btn_add_backup_photo, 6);
    }

    public BackedUpPhotoVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BackedUpPhotoVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.Button) bindings[6]
            , (SortOptionsBinding) bindings[2]
            );
        // Makes the sort binding a child, so its field changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.titleSort);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first pass applies the fragment, even a null
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this class's full-invalidation bit, unlike 0x8 in the files screen,
                // because only three flags exist here.
                mDirtyFlags = 0x4L;
        }
        titleSort.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleSort.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, the id setFragment announces; anything else returns false and
        // changes nothing.
        if (11 == variableId) {
            setFragment((com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpPhotoVideoFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included sort binding gets the same lifecycle owner, so its observers follow this
        // screen.
        titleSort.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setFragment(@Nullable com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpPhotoVideoFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 marks the fragment as changed for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleSort((SortOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleSort(SortOptionsBinding TitleSort, int fieldId) {
        // A change with field id 0 from the child sets bit 0x1 and is reported as handled; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset in one locked step, so concurrent setters cannot slip a
            // bit in between and lose it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpPhotoVideoFragment fragment = this.fragment;
        // 0x6 combines the fragment bit 0x2 and the full-invalidation bit 0x4. Example: flags 0x1
        // from a child change give 0x1 & 0x6 = 0, so the filter is left alone; flags 0x2 give 2,
        // so setFilter runs.
        if ((dirtyFlags & 0x6L) != 0) {
            titleSort.setFilter(fragment);
        }
        // The child always gets a chance to apply its own pending bindings after the filter is
        // set.
        executeBindingsOn(titleSort);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleSort
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
