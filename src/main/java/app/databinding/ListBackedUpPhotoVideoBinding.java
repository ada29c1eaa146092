/*
 * Abstract base for the backed-up list binding. It stores the empty image, list, restore button
 * and empty text given by a subclass, and keeps the view model in a public @Bindable field that
 * getViewModel reads.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel;

/**
 * Binding for the backed-up photo and video list. The view model is its only variable and is
 * swapped through setViewModel.
 */
public abstract class ListBackedUpPhotoVideoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgBackedUpPhotoEmpty;

  @NonNull
  public final RecyclerView backedUpList;

  @NonNull
  public final Button restorePhotoVideoButton;

  @NonNull
  public final TextView txtBackedUpPhotoEmpty;

  @Bindable
  public ListBackedUpViewModel mViewModel;

  /**
   * Views are positional. The subclass passes the empty image, the list, the restore button and
   * the empty text in this order.
   */
  public ListBackedUpPhotoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, RecyclerView backedUpList, Button restoreButton, TextView emptyText) {
    // The local field count tells the base how many observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackedUpPhotoEmpty = emptyImage;
    this.backedUpList = backedUpList;
    this.restorePhotoVideoButton = restoreButton;
    this.txtBackedUpPhotoEmpty = emptyText;
  }

  /**
   * Null is accepted; the implementation then hides the list container.
   */
  public abstract void setViewModel(@Nullable ListBackedUpViewModel viewModel);

  @Nullable
  public ListBackedUpViewModel getViewModel() {
    // Returns the field directly: null until a view model is set, and null again after
    // setViewModel(null).
    return mViewModel;
  }
}
