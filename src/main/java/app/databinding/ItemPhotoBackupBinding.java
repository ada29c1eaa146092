/*
 * Abstract base that holds the root, thumbnail and select-mark views given by a subclass, plus the
 * protected @Bindable model that the subclass's setBackupModel stores.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.file.recovery.data.BackupModel;

/**
 * One cell of the photo and video grid: the thumbnail, which the adapter loads, and the select mark.
 */
public abstract class ItemPhotoBackupBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView itemBackupThumb;
    @NonNull
    public final ImageView itemBackupSelect;
    @Bindable
    protected BackupModel mBackupModel;

    /**
     * The views are positional: root layout, thumbnail, then select mark. Swapping the two
     * ImageViews would still compile.
     */
    public ItemPhotoBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView itemBackupThumb, ImageView itemBackupSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemBackupThumb = itemBackupThumb;
        this.itemBackupSelect = itemBackupSelect;
    }

    /**
     * Accepts null.
     */
    public abstract void setBackupModel(@Nullable BackupModel backupModel);
}
