/*
 * Declares the typed view handles for the backed-up photo and video screen: an add button, a
 * container layout, a tab strip, a pager and the nested sort-options binding. It also declares the
 * bindable fragment that a concrete subclass stores through setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpPhotoVideoFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class BackedUpPhotoVideoBinding extends ViewDataBinding {

    @NonNull
    public final Button addButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Written by the subclass's setFragment and read at the start of each binding pass as the sort
     * filter.
     */
    @Bindable
    public BackedUpPhotoVideoFragment fragment;

    @NonNull
    public final SortOptionsBinding titleSort;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The ad parameter is stored as container; the constructor only assigns its arguments and does
     * not check them for null.
     */
    public BackedUpPhotoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ad, TabLayout tabLayout, ViewPager2 viewPager, Button addButton, SortOptionsBinding titleSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = ad;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.addButton = addButton;
        this.titleSort = titleSort;
    }

    public abstract void setFragment(@Nullable BackedUpPhotoVideoFragment backedUpPhotoVideoFragment);
}
