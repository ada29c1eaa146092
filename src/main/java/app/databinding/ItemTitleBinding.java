/*
 * Base of the title bar binding. The icon is fixed at construction, while the actions and count
 * variables live in public @Bindable fields whose setters a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.BannerModel;

/**
 * Binding for a title bar. The icon view is fixed; actions and count are replaced through the
 * abstract setters.
 */
public abstract class ItemTitleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @Bindable
  public BannerModel mActions;

  @Bindable
  public int mCount;

  /**
   * The icon is the only view passed up; any other view belongs to the subclass.
   */
  public ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * Null is accepted; clicks on the icon then do nothing.
   */
  public abstract void setActions(@Nullable BannerModel actions);

  /**
   * The count is a plain int and starts at 0.
   */
  public abstract void setCount(int count);
}
