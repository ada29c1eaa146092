/*
 * Declares the views and the backup variable of the detail dialog's binding. A concrete subclass
 * supplies setBackup, and inflate relies on DataBindingUtil to build the binding mapped to
 * R.layout.dialog_detail.
 */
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
  public final TextView dialogDetailBackupPath;

  @NonNull
  public final TextView dialogDetailPath;

  @NonNull
  public final TextView dialogDetailSize;

  @Bindable
  public BackupModel mBackup;

  /**
   * The three TextViews are positional and share a type; the subclass must pass backup path,
   * origin path and size in this order.
   */
  public BackupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogDetailBackupPath, TextView dialogDetailPath, TextView dialogDetailSize) {
    // The superclass receives the component, the root and the number of observed local fields
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogDetailBackupPath = dialogDetailBackupPath;
    this.dialogDetailPath = dialogDetailPath;
    this.dialogDetailSize = dialogDetailSize;
  }

  /**
   * Null is accepted.
   */
  public abstract void setBackup(@Nullable BackupModel backup);

  @Nullable
  public BackupModel getBackup() {
    // Returns mBackup as it stands, which is null until something assigns it.
    return mBackup;
  }

  @NonNull
  public static BackupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller, such as a dialog, must attach
    // getRoot() itself. No binding component is passed.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_detail, null, false);
  }
}
