/*
 * Declares the typed view handles and the bindable fragment variable for the backed-up files
 * screen: a tab strip, a pager, an add button, a container layout and the nested sort-options
 * binding. A concrete subclass fills these from the inflated views and implements the two abstract
 * setters.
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

import com.melbeto.file.recovery.ui.fragments.backup_restore.BackedUpFileFragment;
import com.melbeto.file.recovery.viewmodel.backup_restore.ListBackedUpViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class BackedUpFileBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAddBackupFile;

    @NonNull
    public final LinearLayout container;


    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SortOptionsBinding titleSort;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Kept so that the subclass can read the current fragment during a binding pass; setFragment
     * in the subclass writes it.
     */
    @Bindable
    public BackedUpFileFragment mFragment;

    /**
     * The parameter names differ from the fields: layoutAds is stored as container and addButton
     * as btnAddBackupFile.
     */
    public BackedUpFileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutAds, TabLayout tabLayout, ViewPager2 viewPager, Button addButton, SortOptionsBinding titleSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = layoutAds;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.btnAddBackupFile = addButton;
        this.titleSort = titleSort;
    }

    public abstract void setFragment(@Nullable BackedUpFileFragment fragment);
    public abstract void setViewModel(@Nullable ListBackedUpViewModel viewModel);
}
