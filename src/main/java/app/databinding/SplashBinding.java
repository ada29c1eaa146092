/*
 * Declares the splash screen binding, with handles for three image views and a factory that
 * inflates the splash activity layout into this binding type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.melbeto.file.recovery.R;

public abstract class SplashBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final ImageView circleImage;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final ImageView trashImage;

    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView circleImage, ImageView titleImage, ImageView trashImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleImage = circleImage;
        this.titleImage = titleImage;
        this.trashImage = trashImage;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a window or container itself.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
    }
}
