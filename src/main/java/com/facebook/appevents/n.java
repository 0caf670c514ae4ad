/*
 * Runnable that moves view type 2's slider ViewPager one page forward with smooth scrolling. It
 * uses selectedIndex on the Viewtype2Fragment as the page to show, and reaches the pager through
 * the binding's sliderBinding.
 */
package com.facebook.appevents;

import com.mibeza.databinding.FragmentViewTypeBinding;
import com.mibeza.databinding.ViewPagerSliderBinding;
import com.mibeza.modules.dashboard.fragments.viewtype.Viewtype2Fragment;

/**
 * View type 2's carousel auto-advance step: after the last slide it starts again from the first.
 */
public final class n implements Runnable {
    public final Object target;
    public final Object binding;
    public final int kind;

    public n(Object target, Object binding, int kind) {
        this.target = target;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Case 8 falls through into default, so every kind runs this branch.
        switch (kind) {
            case 8:
            default:
                Viewtype2Fragment fragment = (Viewtype2Fragment) target;
                // With retainedIndex 5 and selectedIndex 5, the index resets to 0, page 0 is
                // shown, and the post-increment leaves selectedIndex at 1.
                if (fragment.selectedIndex == fragment.retainedIndex) {
                    fragment.selectedIndex = 0;
                }
                ((ViewPagerSliderBinding) ((FragmentViewTypeBinding) binding).sliderBinding).viewPager
                        .setCurrentItem(fragment.selectedIndex++, true);
                return;
        }
    }
}
