/*
 * Concrete binding for a layout with no bound variables. The constructor maps three views from the
 * root, passes the button and image to the parent, tags the root with this binding and
 * invalidates. With nothing observed, onFieldChange returns false and executeBindings only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.file.recovery.R;

public class BackupSuccessBindingImpl extends BackupSuccessBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These ids map to bindings slots 1 and 2; slot 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_backup_success, 1);
    sViewsWithIds.put(R.id.btn_backup_success_confirm, 2);
  }

  public long mDirtyFlags = -1L;

  public BackupSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private BackupSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the parent constructor: slot 2 is the confirm button and slot 1 is
    // the image.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (ImageView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
