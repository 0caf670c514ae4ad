/*
 * Runnable that moves the home slider's ViewPager one page forward with smooth scrolling, using
 * the ViewType1Fragment's scrollPosition as the page to show.
 */
package androidx.core.content.res;

import com.mibeza.databinding.HomeFragmentBinding;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType1Fragment;

/**
 * The home carousel's auto-advance step: after the last slide it starts again from the first.
 */
public final class g implements Runnable {
    public final Object target;
    public final Object binding;
    public final int kind;

    public g(Object target, Object binding, int kind) {
        this.target = target;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind runs the same branch, because case 5 falls through into default.
        switch (kind) {
            case 5:
            default:
                ViewType1Fragment fragment = (ViewType1Fragment) target;
                // With pageIndex 3 and scrollPosition 3, the position resets to 0, page 0 is
                // shown, and the post-increment leaves scrollPosition at 1, so the field holds the
                // next page to show.
                if (fragment.scrollPosition == fragment.pageIndex) {
                    fragment.scrollPosition = 0;
                }
                ((HomeFragmentBinding) binding).sliderBinding.viewPager.setCurrentItem(fragment.scrollPosition++, true);
                return;
        }
    }
}
