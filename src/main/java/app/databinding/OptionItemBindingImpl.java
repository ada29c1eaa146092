/*
 * Concrete binding that shows a label in a TextView and routes taps on three icons to a
 * PhotoModel. setLabel, setOptionActions and invalidateAll OR bits 0x1, 0x2 and 0x4 into
 * mDirtyFlags and request a rebind. executeBindings clears them and sets the label when 0x1 or 0x4
 * is present. Each click goes through a ClickListenerImpl to _internalCallbackOnClick, which reads
 * mOptionActions at tap time.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListenerImpl;
import app.model.PhotoModel;

import com.melbeto.file.recovery.R;

public class OptionItemBindingImpl extends OptionItemBinding implements ClickListenerImpl.Listener {

  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView mboundView2;

  @Nullable
  public final View.OnClickListener mCallback21;

  @Nullable
  public final View.OnClickListener mCallback22;

  @Nullable
  public final View.OnClickListener mCallback23;

  public OptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        );
    this.primaryIcon.setTag(null);
    this.secondaryIcon.setTag(null);
    this.tertiaryIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slot 2 is the label TextView, kept here because the parent has no field for it.
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // These are created before invalidateAll so the first binding pass attaches non-null
    // listeners. The ids pair as 1 primary (mCallback23), 2 secondary (mCallback21) and 3 tertiary
    // (mCallback22), matching the switch cases.
    mCallback21 = new ClickListenerImpl(this, 2);
    mCallback22 = new ClickListenerImpl(this, 3);
    mCallback23 = new ClickListenerImpl(this, 1);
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
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setOptionActions(@Nullable PhotoModel OptionActions) {
    this.mOptionActions = OptionActions;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Only bit 0x2 changes here; executeBindings touches no view for it, since clicks read the
    // field directly.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // A null model makes any click a no-op, and an unknown source id does nothing either.
    switch(sourceId) {
      case 1: {
        PhotoModel optionActions = mOptionActions;
        if (optionActions != null) {
          optionActions.onPrimaryClick();
        }
        break;
      }
      case 2: {
        PhotoModel optionActions = mOptionActions;
        if (optionActions != null) {
          optionActions.onSecondaryClick();
        }
        break;
      }
      case 3: {
        PhotoModel optionActions = mOptionActions;
        if (optionActions != null) {
          optionActions.onTertiaryClick();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String label = mLabel;
    // bit 0x4 is only set by invalidateAll, so the listeners are attached once
    if ((dirtyFlags & 0x4L) != 0) {
      this.primaryIcon.setOnClickListener(mCallback23);
      this.secondaryIcon.setOnClickListener(mCallback21);
      this.tertiaryIcon.setOnClickListener(mCallback22);
    }
    // 0x5 means a label change or a full invalidate. setLabel alone gives 0x1, and 0x1 & 0x5 is
    // nonzero, so the text updates; setOptionActions alone gives 0x2 and leaves the text as is.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, label);
    }
  }
}
