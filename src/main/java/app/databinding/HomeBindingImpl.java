/*
 * Concrete binding for the home layout, which has no bound variables. The constructor maps eleven
 * views from the root using sViewsWithIds, hands ten of them to the parent, tags the root with
 * this binding and invalidates. onFieldChange always returns false and executeBindings only clears
 * mDirtyFlags, so a rebind leaves the views untouched.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.file.recovery.R;

public class HomeBindingImpl extends HomeBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each layout id gets a slot from 1 to 10; slot 0 is the root ConstraintLayout, which gives
    // the count of 11 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_icon, 1);
    sViewsWithIds.put(R.id.icon_setting, 2);
    sViewsWithIds.put(R.id.img_tutorial, 3);
    sViewsWithIds.put(R.id.icon_ad, 4);
    sViewsWithIds.put(R.id.ads_home, 5);
    sViewsWithIds.put(R.id.category_title, 6);
    sViewsWithIds.put(R.id.rcv_categories, 7);
    sViewsWithIds.put(R.id.recently_deleted_title, 8);
    sViewsWithIds.put(R.id.rcv_recently_deleted, 9);
    sViewsWithIds.put(R.id.button_add_backup_file, 10);
  }

  /**
   * Starts at -1 so bindings report pending until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by slot, not in map order. For example, slot 10
    // (button_add_backup_file) comes second and slot 1 (title_icon) comes last, so the map and
    // this list must change together.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (Button) bindings[10]
        , (TextView) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[8]
        , (ImageView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
