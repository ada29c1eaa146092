/*
 * Binding for the tutorial layout with no bound data. The constructor fills a three-slot array
 * (the root by binding tag, the pager and indicator by id) and passes the views to the base class
 * in its parameter order. It then tags the root with this binding and calls invalidateAll.
 * executeBindings only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.melbeto.file.recovery.R;

import me.relex.circleindicator.CircleIndicator3;

public class TutorialBindingImpl extends TutorialBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_pager_tutorial, 1);
        viewIds.put(R.id.indicator_tutorial, 2);
    }

    public long dirtyFlags = -1L;

    public TutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indicator slot 2 comes first, then root slot 0, then pager slot 1, matching the base
        // constructor.
        super(bindingComponent, root, 0, (CircleIndicator3) bindings[2],
                (LinearLayout) bindings[0],
                (ViewPager2) bindings[1]);
        rootLayout.setTag(null);

        // Lets DataBindingUtil find this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, since bit 1 is the only state this binding tracks.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
