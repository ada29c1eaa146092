/*
 * Holds the button, title text and list view of a dialog layout, passed in by a subclass
 * constructor; it declares no bindable variables, so it only gives typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView listView;

    public ListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, TextView titleText, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.listView = listView;
    }
}
