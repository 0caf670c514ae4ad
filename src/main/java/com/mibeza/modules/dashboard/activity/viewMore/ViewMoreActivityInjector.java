/*
 * Runs injection for a ViewMoreActivityBase when its context becomes available. It marks the
 * activity as injected, casts the generated component to ViewMoreActivityEntryPoint and injects
 * the activity. The activity must actually be a ViewMoreActivity, or the cast fails.
 */
package com.mibeza.modules.dashboard.activity.viewMore;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ViewMoreActivityInjector implements OnContextAvailableListener {
    public final ViewMoreActivityBase activity;

    public ViewMoreActivityInjector(ViewMoreActivityBase viewMoreActivityBase) {
        this.activity = viewMoreActivityBase;
    }

    // Injects the activity only once, when its context becomes available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        ViewMoreActivityBase viewMoreActivityBase = this.activity;
        if (viewMoreActivityBase.injected) {
            return;
        }
        // Because the flag is set first, every later callback stops at the check above.
        viewMoreActivityBase.injected = true;
        ((ViewMoreActivityEntryPoint) viewMoreActivityBase.generatedComponent()).injectActivity((ViewMoreActivity) viewMoreActivityBase);
    }
}
