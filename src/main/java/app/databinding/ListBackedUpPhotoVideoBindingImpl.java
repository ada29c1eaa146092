/*
 * Shows or hides the list container in slot 1 based on the view model's selectedBackups LiveData.
 * setViewModel and LiveData changes set dirty bits and request a rebind. executeBindings then
 * re-registers the observer and sets the container to GONE when the selection is empty and VISIBLE
 * otherwise. The other views are only exposed to callers; no binding logic here touches them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.data.BackupModel;
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel;

import java.util.List;

public class ListBackedUpPhotoVideoBindingImpl extends ListBackedUpPhotoVideoBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is absent here. That container is bound by an expression and is found by its layout
    // tag instead.
    sViewsWithIds.put(R.id.rcv_backed_up_photo_video, 2);
    sViewsWithIds.put(R.id.restore_photo_video_button, 3);
    sViewsWithIds.put(R.id.img_backed_up_photo_empty, 4);
    sViewsWithIds.put(R.id.txt_backed_up_photo_empty, 5);
  }

  /**
   * The container that executeBindings shows or hides; only this class holds it.
   */
  @NonNull
  public final LinearLayout mboundView1;

  /**
   * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public ListBackedUpPhotoVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root, the expression-bound container in slot 1, and the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ListBackedUpPhotoVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 observes the view model's selectedBackups LiveData.
    super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[2]
        , (Button) bindings[3]
        , (TextView) bindings[5]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so DataBindingUtil can find it.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits: 0x1 is a new selectedBackups value, 0x2 a replaced view model, 0x4 a full rebind.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only local field, so any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedBackups((LiveData<List<BackupModel>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSelectedBackups(LiveData<List<BackupModel>> ViewModelSelectedBackups, int fieldId) {
    // field id 0 means the whole observed value changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true marks the binding dirty so a rebind follows.
      return true;
    }
    // Any other field id leaves the flags unchanged and asks for no rebind.
    return false;
  }

  @Override
  public void setViewModel(@Nullable ListBackedUpViewModel ViewModel) {
    // Bit 0x2 is set even when the same model is passed again, so the list is re-read.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives during binding sets its bit
    // again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reading the field once into a local means the whole pass uses one view model, even if
    // setViewModel runs meanwhile.
    ListBackedUpViewModel viewModel = mViewModel;
    // 0 is View.VISIBLE, the result when the list has items.
    int viewModelSelectedBackupsEmptyViewGONEViewVISIBLE = 0;
    // Any of the three bits can change the visibility, so all of them lead to reading the list
    // again.
    long viewModelDirtyFlags = dirtyFlags & 0x7L;
    if (viewModelDirtyFlags != 0) {
      List<BackupModel> viewModelSelectedBackupsGetValue = null;
      LiveData<List<BackupModel>> viewModelSelectedBackups;
      // A null view model yields no LiveData, which unregisters slot 0 below.
      if (viewModel != null) {
        viewModelSelectedBackups = viewModel.selectedBackups;
      } else {
        viewModelSelectedBackups = null;
      }
      // Must run on every pass so a replaced or null view model stops the old LiveData from being
      // observed.
      updateLiveDataRegistration(0, viewModelSelectedBackups);
      if (viewModelSelectedBackups != null) {
        // getValue is null before the LiveData's first value, and that case counts as empty below.
        viewModelSelectedBackupsGetValue = viewModelSelectedBackups.getValue();
      }
      // a missing list counts as empty
      boolean viewModelSelectedBackupsEmpty =
          (viewModelSelectedBackupsGetValue != null ? viewModelSelectedBackupsGetValue.size() : 0) == 0;
      if (viewModelDirtyFlags != 0) {
        // Records which branch was taken. These bits lie outside 0x7 and do not affect the check
        // below.
        dirtyFlags |= viewModelSelectedBackupsEmpty ? 0x10L : 0x8L;
      }
      // A null view model, a null value and an empty list all give GONE; a list of 2 keeps
      // VISIBLE.
      if (viewModelSelectedBackupsEmpty) {
        viewModelSelectedBackupsEmptyViewGONEViewVISIBLE = View.GONE;
      }
    }
    // Uses the same mask as above, so the visibility is written exactly when the list was re-read.
    // For example, a LiveData update sets 0x1 and the list now has 3 items, so the value stays 0
    // and the container becomes VISIBLE.
    if ((dirtyFlags & 0x7L) != 0) {
      this.mboundView1.setVisibility(viewModelSelectedBackupsEmptyViewGONEViewVISIBLE);
    }
  }
}
