/*
 * View-binding holder for a slider layout made of a LinearLayout root, a page indicator and a
 * ViewPager. bind() looks up both children and throws, naming the first one that is missing.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.mibeza.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ViewPagerSliderBinding {
    public final CirclePageIndicator indicator;
    public final LinearLayout rootLayout;
    public final ViewPager viewPager;

    /**
     * The indicator comes before the root in the parameter list, unlike the field order.
     */
    public ViewPagerSliderBinding(CirclePageIndicator indicator, LinearLayout rootView, ViewPager viewpagerSlider) {
        this.rootLayout = rootView;
        this.indicator = indicator;
        this.viewPager = viewpagerSlider;
    }

    /**
     * id tracks the lookup in progress, so the exception names the view that was not found; for
     * example, a missing pager leaves id at R.id.viewpagerSlider.
     */
    public static ViewPagerSliderBinding bind(View root) {
        int id = R.id.indicator;
        CirclePageIndicator indicator = (CirclePageIndicator) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (indicator != null) {
            // The cast runs only after the indicator is found, and a root that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout linearLayout = (LinearLayout) root;
            id = R.id.viewpagerSlider;
            ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (viewPager != null) {
                return new ViewPagerSliderBinding(indicator, linearLayout, viewPager);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
