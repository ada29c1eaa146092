package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.file.recovery.data.BackupModel;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.melbeto.file.recovery.R;

/**
 * Binding for the backup detail dialog (dialog_detail). Its variable is a BackupModel set
 * through setBackup.
 */
public abstract class BackupDetailBinding extends ViewDataBinding {

  /**
   * Assigned once in the static block below and never changed.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  @Bindable
  public BackupModel mBackup;

  /**
   * The three TextViews are positional and share a type; the subclass must pass name, size and
   * date in this order.
   */
  public BackupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView sizeText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.dateText = dateText;
  }

  /**
   * Null is accepted.
   */
  public abstract void setBackup(@Nullable BackupModel backup);

  @Nullable
  public BackupModel getBackup() {
    return mBackup;
  }

  @NonNull
  public static BackupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_detail, null, false);
  }
}
