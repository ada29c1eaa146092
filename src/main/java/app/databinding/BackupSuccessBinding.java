/*
 * Abstract data binding holder that exposes a confirm button and an image from its layout as final
 * fields, set once by the constructor; it declares no bindable variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BackupSuccessBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView successImage;

  public BackupSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView successImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.successImage = successImage;
  }
}
