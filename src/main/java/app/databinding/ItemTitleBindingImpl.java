/*
 * Binds the title bar. Setters and invalidateAll record dirty bits and request a rebind, and
 * executeBindings turns those bits into two view updates: the icon's click listener, and the text
 * from mCount through BindingAdaptersKt.setTextRes. Icon clicks route through a ClickListenerImpl
 * back to _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListenerImpl;
import model.BannerModel;
import app.ui.BindingAdaptersKt;

import com.melbeto.file.recovery.R;

/**
 * Implements the click handler so the listener's clicks come back to _internalCallbackOnClick.
 */
public class ItemTitleBindingImpl extends ItemTitleBinding implements ClickListenerImpl.Listener {

  /**
   * All bits stay set until invalidateAll replaces them with the full-rebind bit.
   */
  public long mDirtyFlags = -1L;

  /**
   * Not exposed by the base class, so only this binding updates the text.
   */
  @NonNull
  public final TextView mboundView2;

  /**
   * Created once in the constructor and reused, so each full rebind attaches the same listener
   * object.
   */
  @Nullable
  public final View.OnClickListener mCallback16;

  public ItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There is no id map. The 3 slots (root, icon, text) are found by their layout tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil find it from the root view.
    root.setTag(R.id.dataBinding, this);
    // Source id 1. The handler ignores the id because this is the only callback.
    mCallback16 = new ClickListenerImpl(this, 1);
    // The closing full-rebind request sets the listener and the text on the first pass.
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
      // Bits: 0x1 is count, 0x2 is actions, 0x4 is a full rebind.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so there is nothing to react to.
    return false;
  }

  @Override
  public void setActions(@Nullable BannerModel Actions) {
    this.mActions = Actions;
    synchronized(this) {
      // No view depends on actions at bind time. The click handler reads mActions when the click
      // happens, so this bit causes no view work.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setCount(int Count) {
    // Bit 0x1 is set even when the count is unchanged, so the text is written again.
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Copying the field to a local first means a concurrent setActions cannot turn it null between
    // the check and the call.
    BannerModel actions = mActions;
    // With no actions set, the click is dropped.
    if (actions != null) {
      actions.onIconClick();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A setter that runs during binding then sets its bit again
    // and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared, so a setCount that lands after this line sets 0x1 again
    // and gets another pass.
    int count = mCount;
    // bit 0x4 is only set by invalidateAll, so the listener is attached once
    if ((dirtyFlags & 0x4L) != 0) {
      this.icon.setOnClickListener(mCallback16);
    }
    // Runs on a count change or a full rebind. For example, setCount(3) leaves 0x1, and 0x1 & 0x5
    // is nonzero, so the text is set. setActions alone leaves 0x2, which skips it.
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdaptersKt.setTextRes(this.mboundView2, count);
    }
  }
}
