/*
 * Abstract data binding holder for a list item layout. It keeps a root ConstraintLayout, name,
 * size and date texts, an icon and a check image as final fields, and declares one bindable
 * BackupModel. A concrete subclass must implement setBackup to store the model; DEFAULT_VALUE is a
 * constant 0 fixed in the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melbeto.file.recovery.data.BackupModel;

public abstract class BackupItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Holds the bound item; null until assigned.
     */
    @Bindable
    public BackupModel backup;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView nameText;

    static {
        DEFAULT_VALUE = 0;
    }

    public BackupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView dateText, ImageView iconView, ImageView checkView, TextView sizeText, TextView nameText, RelativeLayout layoutItemFileDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.iconView = iconView;
        this.checkView = checkView;
        this.sizeText = sizeText;
        this.nameText = nameText;
    }

    /**
     * Implementations receive a nullable model, so they must tolerate null.
     */
    public abstract void setBackup(@Nullable BackupModel backup);
}
