/*
 * Runs injection for a ViewMoreSeasonsActivityBase when its context becomes available. It sets the
 * activity's injected flag, then casts the generated component to
 * ViewMoreSeasonsActivityEntryPoint and injects the activity. The activity must actually be a
 * ViewMoreSeasonsActivity, or the cast fails.
 */
package com.mibeza.modules.dashboard.activity.viewMore;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ViewMoreSeasonsActivityInjector implements OnContextAvailableListener {
    public final ViewMoreSeasonsActivityBase activity;

    public ViewMoreSeasonsActivityInjector(ViewMoreSeasonsActivityBase viewMoreSeasonsActivityBase) {
        this.activity = viewMoreSeasonsActivityBase;
    }

    // Injects the activity only once, when its context becomes available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        ViewMoreSeasonsActivityBase viewMoreSeasonsActivityBase = this.activity;
        if (viewMoreSeasonsActivityBase.injected) {
            return;
        }
        // Because the flag is set before injecting, any repeat callback returns at the check
        // above.
        viewMoreSeasonsActivityBase.injected = true;
        ((ViewMoreSeasonsActivityEntryPoint) viewMoreSeasonsActivityBase.generatedComponent()).injectActivity((ViewMoreSeasonsActivity) viewMoreSeasonsActivityBase);
    }
}
