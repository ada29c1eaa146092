/*
 * Abstract parent of the settings binding. It stores the views and the included title binding
 * passed by the subclass, holds the two bindable variables, and declares their setters. The
 * subclass implements the setters to set dirty bits and request a rebind. The getters return the
 * stored fields directly, without taking the lock the subclass uses for its bits.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.BannerModel;
import ui.settings.SettingsViewModel;

/**
 * Base for the settings screen. It holds a bindable banner and settings model, the
 * buttons, the ad container and the included title binding.
 */
public abstract class SettingBindingBase extends ViewDataBinding {
    /**
     * Nullability: Nullable.
     */
    @Bindable
    public BannerModel mBanner;
    /**
     * Nullability: Nullable.
     */
    @Bindable
    public SettingsViewModel mSetting;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final Button btnRemovePurchase;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final Button btnSettingRemoveAds;
    /**
     * Nullability: Non-null.
     */
    @NonNull
    public final LinearLayout linearRemoveAds;
    /**
     * To Be Included.
     */
    @NonNull
    public final ItemTitleBinding titleItem;
    
    /**
     * The subclass casts slots 9, 8, 7, 5, 6, 4 and 1 into these parameters in this order, so
     * reordering either side breaks the casts.
     */
    public SettingBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , LinearLayout rootLayout
        , Button btnRemovePurchase
        , Button btnSettingRemoveAds
        , ImageView itemBannerRemoveAds
        , TextView itemTitleRemoveAds
        , LinearLayout linearRemoveAds
        , ItemTitleBinding titleItem
        ) {
        // rootLayout receives slot 9, the view with id ads_setting, not the layout root at slot 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnRemovePurchase = btnRemovePurchase;
        this.btnSettingRemoveAds = btnSettingRemoveAds;
        this.linearRemoveAds = linearRemoveAds;
        // titleItem is the included title binding from slot 1, which the subclass registers as
        // contained and observes as local field 0.
        this.titleItem = titleItem;
    }
    /**
     * Set the variable value.<p>
     * @param banner the new value to set.
     */
     public abstract void setBanner(@Nullable BannerModel banner);
    /**
     * Set the variable value.<p>
     * @param setting the new value to set.
     */
     public abstract void setSetting(@Nullable SettingsViewModel setting);

    @Nullable
    public BannerModel getBanner() {
        // Returns whatever the last setBanner stored, or null before any call.
        return mBanner;
    }

    @Nullable
    public SettingsViewModel getSetting() {
        // Returns whatever the last setSetting stored, or null before any call.
        return mSetting;
    }
    
}
