/*
 * Abstract data binding holder for a home layout. It keeps nine views as final fields set once by
 * the constructor: an ad container, an add-backup button, several icons, a tutorial image, two
 * RecyclerViews and a section title. It declares no bindable variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adsHome;

  @NonNull
  public final Button buttonAddBackupFile;

  @NonNull
  public final ImageView iconAd;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final ImageView imgTutorial;

  @NonNull
  public final RecyclerView rcvCategories;

  @NonNull
  public final RecyclerView rcvRecentlyDeleted;

  @NonNull
  public final TextView recentlyDeletedTitle;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Parameters are positional, so a subclass must pass its views in exactly this order, each cast
   * from the mapped bindings array.
   */
  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsHome, Button addBackupFileButton, TextView categoryTitle, ImageView iconAd,
      ImageView iconSetting, ImageView imgTutorial, RecyclerView rcvCategories,
      RecyclerView rcvRecentlyDeleted, TextView recentlyDeletedTitle, ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsHome = adsHome;
    this.buttonAddBackupFile = addBackupFileButton;
    this.iconAd = iconAd;
    this.iconSetting = iconSetting;
    this.imgTutorial = imgTutorial;
    this.rcvCategories = rcvCategories;
    this.rcvRecentlyDeleted = rcvRecentlyDeleted;
    this.recentlyDeletedTitle = recentlyDeletedTitle;
    this.titleIcon = titleIcon;
  }
}
