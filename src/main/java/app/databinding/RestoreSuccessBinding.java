/*
 * Base binding for the restore-success dialog layout, exposing its button, image, root layout and
 * link text, with a static inflate helper that builds the binding from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.melbeto.file.recovery.R;

public abstract class RestoreSuccessBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView linkText;

    static {
        DEFAULT_VALUE = 0;
    }

    public RestoreSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, ImageView imageView, LinearLayout rootLayout, TextView linkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.linkText = linkText;
    }

    @NonNull
    public static RestoreSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_restore_success, null, false);
    }
}
