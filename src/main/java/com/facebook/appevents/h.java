/*
 * Runnable that moves view type 7's slider ViewPager one page forward with smooth scrolling. It
 * reads and advances savedScrollPosition on the ViewType7Fragment it was built with, and reaches
 * the pager through the binding's sliderBinding.
 */
package com.facebook.appevents;

import com.mibeza.databinding.FragmentViewTypeBinding;
import com.mibeza.databinding.ViewPagerSliderBinding;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType7Fragment;

/**
 * View type 7's carousel auto-advance step (ViewType7Fragment): after the last slide it starts
 * again from the first.
 */
public final class h implements Runnable {
    public final Object target;
    public final Object binding;
    public final int kind;

    public h(Object target, Object binding, int kind) {
        this.target = target;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind does not change what runs: case 7 falls through into default.
        switch (kind) {
            case 7:
            default:
                ViewType7Fragment fragment = (ViewType7Fragment) target;
                // With savedItemCount 4 and savedScrollPosition 4, the position resets to 0, page
                // 0 is shown, and the field moves on to 1.
                if (fragment.savedScrollPosition == fragment.savedItemCount) {
                    fragment.savedScrollPosition = 0;
                }
                ((ViewPagerSliderBinding) ((FragmentViewTypeBinding) binding).sliderBinding).viewPager
                        .setCurrentItem(fragment.savedScrollPosition++, true);
                return;
        }
    }
}
