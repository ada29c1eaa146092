/*
 * Abstract data binding holder for a layout with four icons as final fields and four bindable
 * values: two nullable Boolean flags, a TrashItemModel filter and an int sort order. Each value
 * has an abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.TrashItemModel;

public abstract class SortOptionsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @Bindable
  public Boolean mEnabledFlag;

  @Bindable
  public TrashItemModel mFilter;

  /**
   * A primitive int, so it defaults to 0 and, unlike the other three bindable fields, can never be
   * null.
   */
  @Bindable
  public int mSortOrder;

  @Bindable
  public Boolean mVisibleFlag;

  public SortOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
  }

  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

  public abstract void setFilter(@Nullable TrashItemModel filter);

  public abstract void setSortOrder(int sortOrder);

  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);
}
