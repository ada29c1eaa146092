/*
 * Declares the views and the two bindable variables, a fragment and a view model, for a screen
 * that lists files and shows how many are selected for backup. The view references are final and
 * are set once by the constructor, from a subclass that has already located them. That subclass
 * also implements both setters, which decide when the views are refreshed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.file.recovery.ui.fragments.add_backup.AddFileBackupFragment;
import com.melbeto.file.recovery.viewmodel.add_backup.AddFileBackupViewModel;

public abstract class AddFileBackupBinding extends ViewDataBinding {

    @NonNull
    public final Button addFileButton;

    @NonNull
    public final ImageView backupIcon;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final TextView selectionText;

    @NonNull
    public final ItemTitleBinding itemTitle;

    @NonNull
    public final RecyclerView fileList;

    @Bindable
    public AddFileBackupFragment fragment;

    @Bindable
    public AddFileBackupViewModel viewModel;

    /**
     * The three leading arguments go straight to ViewDataBinding, and localFieldCount is the
     * number of observable values the subclass watches.
     */
    public AddFileBackupBinding(Object bindingComponent, View root, int localFieldCount, Button addFileButton, ImageView backupIcon, LinearLayout adsLayout, TextView selectionText, ItemTitleBinding itemTitle, RecyclerView fileList) {
        super(bindingComponent, root, localFieldCount);
        this.addFileButton = addFileButton;
        this.backupIcon = backupIcon;
        this.adsLayout = adsLayout;
        this.selectionText = selectionText;
        this.itemTitle = itemTitle;
        this.fileList = fileList;
    }

    public abstract void setFragment(@Nullable AddFileBackupFragment fragment);

    public abstract void setViewModel(@Nullable AddFileBackupViewModel viewModel);
}
