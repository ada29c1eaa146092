/*
 * Fills the add-file-backup views from a view model and a fragment and keeps them current. Setters
 * and observer callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings() later
 * takes and clears those bits, re-reads the view model's two LiveData lists, re-registers
 * observers on them and updates only the views whose bits were set. The included title layout has
 * its own binding, which is invalidated, given the lifecycle owner and executed together with this
 * one, and which receives the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.data.BackupModel;
import com.melbeto.file.recovery.ui.fragments.add_backup.AddFileBackupFragment;
import com.melbeto.file.recovery.viewmodel.add_backup.AddFileBackupViewModel;

import java.util.List;

/**
 * Dirty bits are 0x1 selected list, 0x2 title binding, 0x4 filtered list, 0x8 fragment, 0x10
 * viewModel and 0x20 full refresh from invalidateAll(). Every mask in executeBindings() includes 0x20.
 */
public class AddFileBackupBindingImpl extends AddFileBackupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // There are nine binding slots in all. Slot 0, the root layout, includes item_title, whose
        // binding goes to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[] {"item_title"}
                , new int[] {5}
                , new int[] {R.layout.item_title});
        // These views are found by id instead of by tag, at slots 6 to 8: the RecyclerView, the
        // add button and the ads layout, matching the casts in the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rcv_backup_file_list, 6);
        viewIdMap.put(R.id.add_backup_file_button, 7);
        viewIdMap.put(R.id.ads_add_file_backup, 8);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll() then narrows it to 32, so
     * the first pass still refreshes everything.
     */
    public long dirtyFlags = -1L;

    /**
     * emptyContainer and emptyText exist only here, not in the base class, and are filled from
     * slots 4 and 3.
     */
    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyText;

    public AddFileBackupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the nine-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, viewIdMap));
    }

    private AddFileBackupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one per case in onFieldChange: 0 is the selected list, 1 the title, 2 the
        // filtered list.
        super(bindingComponent, root, 3
                , (Button) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[1]
                , (ItemTitleBinding) bindings[5]
                , (RecyclerView) bindings[6]
        );
        // Resets the view tags that mapBindings read to locate these views.
        this.backupIcon.setTag(null);
        this.selectionText.setTag(null);
        // link the included title layout to this binding
        if (this.itemTitle != null) {
            setContainedBinding(this.itemTitle);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[4];
        this.emptyContainer.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the library look it up
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // Called last, once every field is assigned, because the first pass reads all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title check runs outside this object's lock. Pending work in the included binding
        // also counts, since executeBindings() runs it.
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask in executeBindings() tests. The next pass therefore recomputes
            // everything and resends the fragment to the title.
            dirtyFlags = 32;
        }
        // Without this the title would keep its old state, since setting 32 here does not touch
        // the title's own flags.
        itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returning true tells the library that a bit was set and a rebind is due, while an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                // Unchecked cast: id 0 must only ever be used with the selected-items LiveData, as
                // in updateLiveDataRegistration(0, ...) in executeBindings().
                return onChangeViewModelItemsListSelectedLiveData((LiveData<List<BackupModel>>) variable, fieldId);
            case 1 :
                return onChangeItemTitle((ItemTitleBinding) variable, fieldId);
            case 2 :
                return onChangeViewModelItemsListFilteredLiveData((LiveData<List<BackupModel>>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsListSelectedLiveData(LiveData<List<BackupModel>> ViewModelItemsListSelectedLiveData, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData observer reports, marks the
        // selected list dirty, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(ItemTitleBinding ItemTitle, int fieldId) {
        // Follows the same fieldId 0 rule as the handlers around it, setting 0x2 for the included
        // title.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsListFilteredLiveData(LiveData<List<BackupModel>> ViewModelItemsListFilteredLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to the title binding so its observers follow the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFragment(@Nullable AddFileBackupFragment Fragment) {
        // Writes the field, then sets 0x8. executeBindings() needs both before it resends the fragment to the
        // title.
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AddFileBackupViewModel ViewModel) {
        // A new view model marks 0x10, which all three list masks 0x35, 0x31 and 0x34 include, so
        // on the next pass both LiveData registrations move to the new model's lists.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelItemsListSizeItemsSelectedForBackupAndJavaLangStringViewModelItemsListSize1ViewModelItemSelectedForBackupViewModelItemsListSizeJavaLangString = null;
        LiveData<List<BackupModel>> viewModelItemsListSelectedLiveData = null;
        int viewModelItemsListFilteredLiveDataViewVISIBLEViewGONE = 0;
        LiveData<List<BackupModel>> viewModelItemsListFilteredLiveData = null;
        int viewModelItemsListSelectedLiveDataViewGONEViewVISIBLE = 0;
        // Both fields are read once into locals, so the whole pass works with one pair of values
        // even if a setter runs meanwhile.
        AddFileBackupFragment fragment = this.fragment;
        AddFileBackupViewModel viewModel = this.viewModel;

        // 0x35 joins 0x20, 0x10, 0x4 and 0x1, so the lists are recomputed only for a full refresh,
        // a new view model or a change in either list.
        if ((dirtyFlags & 0x35L) != 0) {
            // 0x31 covers a full refresh, a new view model or a change in the selected list.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemsListSelectedLiveData
                    viewModelItemsListSelectedLiveData = viewModel.itemsListSelectedLiveData;
                }
                // Called even when the LiveData is null. The id 0 pairs with case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelItemsListSelectedLiveData);
                List<BackupModel> viewModelItemsListSelectedLiveDataGetValue = null;
                if (viewModelItemsListSelectedLiveData != null) {
                    viewModelItemsListSelectedLiveDataGetValue = viewModelItemsListSelectedLiveData.getValue();
                }

                // read viewModel.itemsListSelectedLiveData.getValue().size()
                int viewModelItemsListSelectedSize = 0;
                // A null view model, LiveData or value each leave the size at 0, which hides the
                // selection text below.
                if (viewModelItemsListSelectedLiveDataGetValue != null) {
                    viewModelItemsListSelectedSize = viewModelItemsListSelectedLiveDataGetValue.size();
                }

                // With no view model the text stays null, and setText clears selectionText. For
                // example, size 1 picks item_selected_for_1_item, size 3 picks
                // items_selected_quantity with 3, and size 0 also takes the quantity string.
                if (viewModel != null) {
                    if (viewModelItemsListSelectedSize == 1) {
                        viewModelItemsListSizeItemsSelectedForBackupAndJavaLangStringViewModelItemsListSize1ViewModelItemSelectedForBackupViewModelItemsListSizeJavaLangString = app.util.ListUtilsKt.getString(viewModel, R.string.item_selected_for_1_item, viewModelItemsListSelectedSize);
                    }
                    else {
                        viewModelItemsListSizeItemsSelectedForBackupAndJavaLangStringViewModelItemsListSize1ViewModelItemSelectedForBackupViewModelItemsListSizeJavaLangString = app.util.ListUtilsKt.getString(viewModel, R.string.items_selected_quantity, viewModelItemsListSelectedSize);
                    }
                }

                // read viewModel.itemsListSelectedLiveData.getValue().size() == 0
                boolean viewModelItemsListSelectedSize0 = (viewModelItemsListSelectedSize) == (0);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelItemsListSelectedSize0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // For example, no selected items gives GONE for both selectionText and
                // emptyContainer, while two selected items give VISIBLE.
                if(viewModelItemsListSelectedSize0) {
                    viewModelItemsListSelectedLiveDataViewGONEViewVISIBLE = View.GONE;
                }
                else {
                    viewModelItemsListSelectedLiveDataViewGONEViewVISIBLE = View.VISIBLE;
                }
            }

            // 0x34 covers a full refresh, a new view model or a change in the filtered list.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemsListFilteredLiveData
                    viewModelItemsListFilteredLiveData = viewModel.itemsListFilteredLiveData;
                }
                // The id 2 pairs with case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelItemsListFilteredLiveData);
                List<BackupModel> viewModelItemsListFilteredLiveDataGetValue = null;
                if (viewModelItemsListFilteredLiveData != null) {
                    viewModelItemsListFilteredLiveDataGetValue = viewModelItemsListFilteredLiveData.getValue();
                }

                // read viewModel.itemsListFilteredLiveData.getValue().size() == 0
                boolean viewModelItemsListFilteredSize0 = (viewModelItemsListFilteredLiveDataGetValue != null ? viewModelItemsListFilteredLiveDataGetValue.size() : 0) == (0);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelItemsListFilteredSize0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A null list counts as empty. For example, an empty filtered list shows
                // backupIcon and emptyText, and a list of five hides them.
                if(viewModelItemsListFilteredSize0) {
                    viewModelItemsListFilteredLiveDataViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewModelItemsListFilteredLiveDataViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        // Views are written only for the bits that changed, reusing the values computed above
        // under the same masks.
        if ((dirtyFlags & 0x34L) != 0) {
            this.backupIcon.setVisibility(viewModelItemsListFilteredLiveDataViewVISIBLEViewGONE);
            this.emptyText.setVisibility(viewModelItemsListFilteredLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.selectionText, viewModelItemsListSizeItemsSelectedForBackupAndJavaLangStringViewModelItemsListSize1ViewModelItemSelectedForBackupViewModelItemsListSizeJavaLangString);
            this.selectionText.setVisibility(viewModelItemsListSelectedLiveDataViewGONEViewVISIBLE);
            this.emptyContainer.setVisibility(viewModelItemsListSelectedLiveDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 means a full refresh or a new fragment, and the title then gets the current
            // fragment, which may be null.
            this.itemTitle.setActions(fragment);
        }
        // Runs the included title's own pending bindings after this one, so both layouts are
        // refreshed in one pass.
        executeBindingsOn(this.itemTitle);
    }
}
