/*
 * Abstract data binding holder for an option row, with three icons held as final fields and two
 * bindable values: a text label and a PhotoModel whose actions the icons trigger. A concrete
 * subclass implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.PhotoModel;

public abstract class OptionItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ImageView tertiaryIcon;

  @Bindable
  public String mLabel;

  /**
   * The subclass reads this at click time, so it may be null when an icon is tapped.
   */
  @Bindable
  public PhotoModel mOptionActions;

  public OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryIcon, ImageView secondaryIcon, ImageView tertiaryIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setOptionActions(@Nullable PhotoModel optionActions);
}
