/*
 * Concrete binding for the settings screen. The constructor maps ten slots, three of them included
 * layouts, builds two click listeners and calls invalidateAll. The banner and view-model setters
 * set dirty bits and request a rebind. executeBindings then takes the bits, pushes the share and
 * rate models into the two included items and the banner into the title, and runs all three
 * includes. Clicks on the two items return through _internalCallbackOnClick, which reads the view
 * model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melbeto.file.recovery.R;
import com.melbeto.file.recovery.data.SettingModel;

import callback.ClickListenerImpl;
import model.BannerModel;
import ui.settings.SettingsViewModel;

/**
 * Dirty bits: 0x1 title item changed, 0x2 banner, 0x4 setting, 0x8 full rebind.
 */
public class SettingBinding extends SettingBindingBase implements ClickListenerImpl.Listener {

    /**
     * Ten slots, with the three includes registered on the root layout at slot 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final ItemSettingBinding mboundView2;
    /**
     * Item slot 3. executeBindings gives it the rate setting and click id 2.
     */
    @Nullable
    public final ItemSettingBinding mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback10;
    /**
     * Carries id 1, the share case.
     */
    @Nullable
    public final View.OnClickListener mCallback9;

    static {
        // Three includes under the root: slot 1 is the title, and slots 2 and 3 are two items from
        // the same setting layout.
        sIncludes.setIncludes(0
            , new String[] {"item_title", "item_setting", "item_setting"}
            , new int[] {1, 2, 3}
            , new int[] {R.layout.item_title, R.layout.item_setting, R.layout.item_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_remove_ads, 4);
        sViewsWithIds.put(R.id.item_banner_remove_ads, 5);
        sViewsWithIds.put(R.id.item_title_remove_ads, 6);
        sViewsWithIds.put(R.id.btn_setting_remove_ads, 7);
        sViewsWithIds.put(R.id.btn_remove_purchase, 8);
        sViewsWithIds.put(R.id.ads_setting, 9);
    }

    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 means only titleItem is observed, as field 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (ItemTitleBinding) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ItemSettingBinding) bindings[2];
        // Later methods such as setLifecycleOwner, executeBindings and invalidateAll dereference
        // these includes without a check, so the layout must supply all three.
        if (this.mboundView2 != null) {
            // Registers this binding as the include's containing binding.
            setContainedBinding(this.mboundView2);
        }
        this.mboundView3 = (ItemSettingBinding) bindings[3];
        if (this.mboundView3 != null) {
            setContainedBinding(this.mboundView3);
        }
        if (this.titleItem != null) {
            setContainedBinding(this.titleItem);
        }
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback10 = new ClickListenerImpl(this, 2);
        mCallback9 = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only the title binding is tracked. Changes in the two setting items are not reported
        // here.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 is the data binding id for a change of the whole observed object. A change
        // reported for one specific property of the title binding returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All three included bindings get the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        // These calls assume all three includes exist. Unlike the constructor, this method does
        // not tolerate a null include.
        titleItem.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBanner(@Nullable BannerModel banner) {
        // The field is written outside the lock and only the bit inside it. The 0x2 bit makes the
        // next pass call setActions again.
        this.mBanner = banner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs property listeners on this binding. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setSetting(@Nullable SettingsViewModel setting) {
        // The 0x4 bit makes the next pass push both items again, even if only one of them changed.
        this.mSetting = setting;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids come from the constructor's listeners: 1 is the share item and 2 is the rate item.
        // Any other id does nothing.
        switch (sourceId) {
            case 2: {
                // rateSetting is read at click time. A null view model or a null setting makes the
                // click do nothing.
                SettingsViewModel setting = mSetting;
                if (setting != null) {
                    SettingModel settingRate = setting.rateSetting;
                    if (settingRate != null) {
                        // onSettingClick is told which item was tapped only through that item's
                        // title.
                        setting.onSettingClick(settingRate.getTitle());
                    }
                }
                break;
            }
            case 1: {
                SettingsViewModel setting = mSetting;
                if (setting != null) {
                    SettingModel settingShare = setting.shareSetting;
                    if (settingShare != null) {
                        setting.onSettingClick(settingShare.getTitle());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under one lock means a setter that runs during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BannerModel banner = this.mBanner;
        SettingsViewModel setting = this.mSetting;
        // Example: after setBanner alone, dirtyFlags is 0x2. Then bannerDirty is 0x2 and
        // settingDirty is 0x2 & 0xc = 0, so only setActions runs. After the constructor, 0x8 makes
        // both masks nonzero.
        long bannerDirty = dirtyFlags & 0xaL;
        SettingModel settingShare = null;
        long settingDirty = dirtyFlags & 0xcL;
        SettingModel settingRate;
        // A null setting leaves both items null, so setSetting below clears them.
        if (settingDirty != 0L && setting != null) {
            settingRate = setting.rateSetting;
            settingShare = setting.shareSetting;
        } else {
            settingRate = null;
        }
        // Listeners are attached only on a full rebind. Item 2 (share) gets id 1 and item 3 (rate)
        // gets id 2.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView2.getRoot().setOnClickListener(mCallback9);
            this.mboundView3.getRoot().setOnClickListener(mCallback10);
            // The title resource is fixed, so it is set only on a full rebind.
            this.titleItem.setCount(R.string.settings);
        }
        // The 0xc mask means the setting (0x4) or a full rebind (0x8).
        if (settingDirty != 0L) {
            // Both items are reset together from the same snapshot of mSetting.
            this.mboundView2.setSettingModel(settingShare);
            this.mboundView3.setSettingModel(settingRate);
        }
        // The 0xa mask means the banner (0x2) or a full rebind (0x8).
        if (bannerDirty != 0L) {
            // A null banner is passed through to setActions unchanged.
            this.titleItem.setActions(banner);
        }
        // The included bindings are run on every pass, dirty or not.
        executeBindingsOn(titleItem);
        // Runs the item's own pending bindings now, so the new model reaches its views in this
        // same frame.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here.
        if (titleItem.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 is part of both masks in executeBindings, so it
            // covers any bits it replaces.
            mDirtyFlags = 0x8L;
        }
        // A full rebind cascades into all three included bindings.
        titleItem.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        // The includes are invalidated first, so the rebind this requests also flushes them
        // through executeBindingsOn.
        requestRebind();
    }
}
