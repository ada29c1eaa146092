/*
 * Declares the row binding for a settings entry: an icon view, a title view and the bindable
 * SettingModel that a subclass applies through setSettingModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.file.recovery.data.SettingModel;

public abstract class ItemSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * Written by setSettingModel and read in executeBindings; when it is null, the row shows
     * resource 0 values and hides its divider.
     */
    @Bindable
    public SettingModel mSettingModel;

    @NonNull
    public final TextView title;

    public ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon2, TextView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon2;
        this.title = title2;
    }

    public abstract void setSettingModel(@Nullable SettingModel settingModel);
}
