/*
 * Fills a rating dialog's icon, title and detail text from a Rating model. setRating stores the
 * model, sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings snapshots
 * and clears the flags, reads three resource ids from the model and passes them to the binding
 * adapters. The rating bar, rate-us button and cancel text are only exposed as fields and are
 * never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.file.recovery.data.Rating;
import app.ui.BindingAdaptersKt;

public class RatingDialogBindingImpl extends RatingDialogBinding {

    @Nullable
    public static final SparseIntArray viewIds; // key = res id, value = index
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.melbeto.file.recovery.R.id.rating_bar_star, 4);
        viewIds.put(com.melbeto.file.recovery.R.id.btn_rate_us, 5);
        viewIds.put(com.melbeto.file.recovery.R.id.txt_cancel, 6);
    }

    public long dirtyFlags = -1L;

    public RatingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 (root, icon, title, detail) come from binding tags, and 4 to 6 from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private RatingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5],
                (ImageView) bindings[1],
                (RatingBar) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Only tag-mapped views are cleared; the three id-mapped views keep their tags.
        iconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);

        root.setTag(com.melbeto.file.recovery.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setRating(@Nullable Rating rating) {
        this.rating = rating;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags1;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once so the whole pass uses one model even if setRating runs meanwhile.
        Rating rating = this.rating;
        int statusDetail = 0;
        int statusTitle = 0;
        int resIcon = 0;

        boolean dirtyFlag3 = (dirtyFlags1 & 3L) != 0L;
        // A null rating leaves all three ids at 0, which are still passed to the adapters; e.g.
        // after invalidateAll with no rating, flags 2 & 3 = 2, so the views are set with 0.
        if ((dirtyFlags1 & 3L) != 0L && rating != null) {
            statusDetail = rating.getStatusDetail();
            statusTitle = rating.getStatusTitle();
            resIcon = rating.getResIcon();
        }

        if (dirtyFlag3) {
            BindingAdaptersKt.setBackgroundRes(this.iconView, resIcon);
            BindingAdaptersKt.setTextRes(this.titleText, statusTitle);
            BindingAdaptersKt.setTextRes(this.detailText, statusDetail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still satisfies mask 3, forcing every view to rebind.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
