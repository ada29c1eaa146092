/*
 * Wires the inflated backed-up files layout to its typed fields and tracks what needs rebinding.
 * The public constructor has mapBindings collect seven view slots and passes them to the base
 * constructor. It then registers the included sort-options binding as a child and marks everything
 * dirty. Setters and child change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot of those bits and clears them under the lock. When needed it
 * pushes the current fragment into the sort binding as its filter, then runs the child's own
 * pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpFileFragment;

public class BackedUpFileBindingImpl extends BackedUpFileBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds an include whose binding is placed in slot 2, which is why the base
        // constructor receives bindings[2] as the sort-options binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_title_sort"},
            new int[] {2},
            new int[] {R.layout.item_title_sort});
        // Maps view ids to slots 3 to 6 so that mapBindings can place them; these slot numbers
        // must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backed_up_audio_document_tab_layout, 3);
        sViewsWithIds.put(R.id.ads_backed_up_file, 4);
        sViewsWithIds.put(R.id.backed_up_audio_document_view_pager, 5);
        sViewsWithIds.put(R.id.btn_add_backup_file, 6);
    }

    public BackedUpFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BackedUpFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.Button) bindings[6]
            , (SortOptionsBinding) bindings[2]
            );
        // Registering the child lets its changes reach onFieldChange with local field id 0,
        // matching the single local field passed to super.
        setContainedBinding(this.titleSort);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Starts from the full-invalidation bit, so the first pass sets the sort filter even if
        // setFragment is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x8 alone already passes the 0xa mask
                // in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Id 11 is the same id that setFragment reports through notifyPropertyChanged; any other
        // id returns false to tell the caller the variable was not accepted.
        if (11 == variableId) {
            setFragment((com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpFileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel ViewModel) {
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included sort binding observes with the same lifecycle
        // as this one.
        titleSort.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setFragment(@Nullable BackedUpFileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings call setFilter with the new fragment, even
            // when that fragment is null.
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
        // Only field id 0 from the child counts as a change; other ids leave the flags untouched
        // and return false.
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
            // The snapshot and clear happen under one lock, so a flag that another thread sets
            // after this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpFileFragment fragment = mFragment;
        // 0xa is the fragment bit plus the full-invalidation bit. Example: after setFragment the
        // flags are 0x2, and 0x2 & 0xa is nonzero, so setFilter runs. If only the child flagged
        // 0x1, the mask gives 0 and setFilter is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleSort.setFilter(fragment);
        }
        // Lets the child apply its own pending changes on every pass, even when this binding had
        // nothing of its own to apply.
        executeBindingsOn(titleSort);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleSort
        flag 1 (0x2L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
