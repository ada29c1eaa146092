/*
 * Concrete binding for a layout with no bound variables. The constructor maps four views from the
 * root, passes the two buttons and the image to the parent, tags the root with this binding and
 * invalidates. onFieldChange always returns false and executeBindings only clears the dirty flag,
 * so a rebind changes nothing on screen.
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

public class DeleteDialogBindingImpl extends DeleteDialogBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_delete, 1);
    sViewsWithIds.put(R.id.btn_delete_cancel, 2);
    sViewsWithIds.put(R.id.btn_delete_confirm, 3);
  }

  /**
   * Starts at -1 so bindings report pending until the first pass clears it.
   */
  public long mDirtyFlags = -1L;

  public DeleteDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DeleteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds: slot 2 is btn_delete_cancel, slot 3 is btn_delete_confirm and
    // slot 1 is img_delete, so the map and this argument list must change together.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (Button) bindings[3]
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
