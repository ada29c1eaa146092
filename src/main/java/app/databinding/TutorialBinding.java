/*
 * Base binding for a tutorial screen holding a ViewPager2, the CircleIndicator3 page indicator and
 * the root layout; it declares no bindable variables, so it only gives typed access to those
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public abstract class TutorialBinding extends ViewDataBinding {

    @NonNull
    public final CircleIndicator3 indicator;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ViewPager2 pager;

    public TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleIndicator3 indicator, LinearLayout rootLayout, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.rootLayout = rootLayout;
        this.pager = pager;
    }
}
