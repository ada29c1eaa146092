// Binds fragment_add_photo_video_backup: title (item_title) with its listener, the media grid, the
// empty icon shown while no media is listed, and the selected strip shown while something is selected.
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.data.BackupModel;
import com.melbeto.file.recovery.viewmodel.add_backup.AddPhotoVideoBackupViewModel;

import java.util.List;

import model.BannerModel;

/**
 * Tracks two LiveData slots (0 media, 1 selection) and two variables in mDirtyFlags. Setters and
 * LiveData changes set bits and request a rebind. executeBindings takes and clears the bits under
 * the lock and updates only the views those bits reach.
 */
public class FragmentAddPhotoVideoBackupBinding extends ViewDataBinding {
    /**
     * Six binding slots. The included item_title and item_list_photo_selected layouts sit under
     * the root (slot 0) and fill slots 1 and 4.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"item_title", "item_list_photo_selected"}, new int[] {1, 4},
                new int[] {R.layout.item_title, R.layout.item_list_photo_selected});
        // Slots 2, 3 and 5 are plain views found by id; no binding logic here touches the ad
        // container in slot 5.
        sViewsWithIds.put(R.id.backup_recycler_view, 2);
        sViewsWithIds.put(R.id.add_backup_photo_empty_icon, 3);
        sViewsWithIds.put(R.id.ads_add_photo_backup, 5);
    }

    @NonNull
    public final ItemTitleBinding itemPhotoVideoTitle;
    @NonNull
    public final RecyclerView backupRecyclerView;
    @NonNull
    public final ImageView addBackupPhotoEmptyIcon;
    @NonNull
    public final ListDialogBinding addBackupPhotoListSelected;
    /**
     * listDialog is a second name for the same included binding as addBackupPhotoListSelected and
     * is assigned from it in the constructor.
     */
    @NonNull
    public final ListDialogBinding listDialog;
    @NonNull
    public final LinearLayout adsAddPhotoBackup;
    @Nullable
    public BannerModel mListener;
    @Nullable
    public AddPhotoVideoBackupViewModel mViewModel;
    /** 0x1 media list, 0x2 selected list, 0x4 listener, 0x8 view model, 0x10 full rebind. */
    public long mDirtyFlags = -1L;

    public FragmentAddPhotoVideoBackupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 6-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAddPhotoVideoBackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching LiveData slots 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.itemPhotoVideoTitle = (ItemTitleBinding) bindings[1];
        this.backupRecyclerView = (RecyclerView) bindings[2];
        this.addBackupPhotoEmptyIcon = (ImageView) bindings[3];
        this.addBackupPhotoListSelected = (ListDialogBinding) bindings[4];
        this.listDialog = this.addBackupPhotoListSelected;
        this.adsAddPhotoBackup = (LinearLayout) bindings[5];
        // Marking the included bindings as contained makes their rebind requests go through this
        // binding.
        setContainedBinding(this.itemPhotoVideoTitle);
        setContainedBinding(this.addBackupPhotoListSelected);
        setRootTag(root);
        // Ending with invalidateAll sets the full-rebind bit, so the first pass binds every view.
        invalidateAll();
    }

    @Nullable
    public BannerModel getListener() {
        return mListener;
    }

    public void setListener(@Nullable BannerModel listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 0x4 is in only the title step's mask, so a new listener does not re-read either
            // list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Nullable
    public AddPhotoVideoBackupViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable AddPhotoVideoBackupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in both LiveData steps' masks, because a new view model brings new lists
            // to observe.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so they observe with this fragment's lifecycle
        // too.
        super.setLifecycleOwner(lifecycleOwner);
        itemPhotoVideoTitle.setLifecycleOwner(lifecycleOwner);
        addBackupPhotoListSelected.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces every earlier bit with 0x10, which each step's mask in
            // executeBindings contains.
            mDirtyFlags = 0x10L;
        }
        itemPhotoVideoTitle.invalidateAll();
        addBackupPhotoListSelected.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        return itemPhotoVideoTitle.hasPendingBindings() || addBackupPhotoListSelected.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) on slot 0 or 1 marks the binding. For example, a
        // change on slot 1 sets 0x2, so only the selected strip is recomputed.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a setter running during this pass sets
            // its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPhotoVideoBackupViewModel viewModel = mViewModel;
        // 0x19 covers a media change, a view model change or a full rebind. For example,
        // setViewModel leaves 0x8, and 0x8 & 0x19 is nonzero, so the media list is re-read.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<List<BackupModel>> media = viewModel != null ? viewModel.getMediaItemsLiveData() : null;
            // Registering on every such pass drops the old LiveData when the view model changes or
            // becomes null.
            updateLiveDataRegistration(0, media);
            List<BackupModel> items = media != null ? media.getValue() : null;
            // The empty icon shows for a null view model, a null value or an empty list, and hides
            // as soon as one item exists.
            addBackupPhotoEmptyIcon.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<List<BackupModel>> selected = viewModel != null ? viewModel.getSelectedItemsLiveData() : null;
            updateLiveDataRegistration(1, selected);
            List<BackupModel> items = selected != null ? selected.getValue() : null;
            // The opposite rule applies here: the selected strip stays hidden until at least one
            // item is selected.
            addBackupPhotoListSelected.getRoot().setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null mListener is passed through to the title as is.
            itemPhotoVideoTitle.setActions(mListener);
        }
        // The included bindings are executed on every pass, whatever bits were set.
        executeBindingsOn(itemPhotoVideoTitle);
        executeBindingsOn(addBackupPhotoListSelected);
    }
}
