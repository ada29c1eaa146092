/*
 * Declares the typed handles of a pop-up dialog: four nested image-and-status bindings for the
 * audio, document, image and video buttons, plus a top view. A concrete subclass builds the dialog
 * from inflated slots and fills the buttons' icons and titles.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopUpDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageStatusBinding audioButton;

    @NonNull
    public final ImageStatusBinding documentButton;

    /**
     * A plain view reached by id; unlike the four buttons, no binding is attached to it.
     */
    @NonNull
    public final View dialogTopView;

    @NonNull
    public final ImageStatusBinding imageButton;

    @NonNull
    public final ImageStatusBinding videoButton;

    /**
     * The order of the parameters differs from the field order, so the subclass must pass each
     * nested binding in the position its name shows.
     */
    public PopUpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageStatusBinding audioButton, ImageStatusBinding documentButton, ImageStatusBinding imageButton, TextView dialogTitle, View dialogTopView, ImageStatusBinding videoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioButton = audioButton;
        this.documentButton = documentButton;
        this.imageButton = imageButton;
        this.dialogTopView = dialogTopView;
        this.videoButton = videoButton;
    }

}
