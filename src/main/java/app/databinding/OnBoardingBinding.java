/*
 * Abstract data binding for the onboarding screen. It holds the page pager, its circle indicator
 * and the two buttons, and its static inflate builds an instance from the onboarding layout
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melbeto.file.recovery.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Binding for the onboarding activity: the page pager, its indicator, and the next and start
 * buttons. It binds no variables.
 */
public abstract class OnBoardingBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final CircleIndicator3 indicator;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final Button btnStart;

    /**
     * The constructor only hands the component, root and field count to ViewDataBinding and stores
     * the four views it is given.
     */
    public OnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNext,
            CircleIndicator3 indicator, ViewPager2 viewPager, Button btnStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.btnStart = btnStart;
    }

    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false leaves the inflated view detached, so the caller
        // must add getRoot() to a window or container itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_on_boarding, null, false);
    }
}
