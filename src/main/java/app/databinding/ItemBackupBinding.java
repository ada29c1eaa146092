/*
 * Declares the row binding for one backup entry: name and size text views, a recover button, a
 * thumbnail image and the bindable backup model that a subclass shows through setBackupModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.file.recovery.data.BackupModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemBackupBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Read by the subclass when it binds; it can be null, and then the name is cleared and the
     * size is formatted from 0.
     */
    @Bindable
    public BackupModel mBackupModel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Button recoverButton;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final ShapeableImageView itemRecentlyDeletedThumb;

    /**
     * The thumbnail argument is stored as itemRecentlyDeletedThumb.
     */
    public ItemBackupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, Button recoverButton, TextView sizeText, ShapeableImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.recoverButton = recoverButton;
        this.sizeText = sizeText;
        this.itemRecentlyDeletedThumb = thumbnail;
    }

    public abstract void setBackupModel(@Nullable BackupModel backupModel);


}
