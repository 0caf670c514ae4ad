/*
 * Performs one-time member injection of a SeasonsActivity once its context is available.
 * SeasonsBaseActivity registers this listener in its constructor and shares its injected flag with
 * it.
 */
package com.mibeza.modules.seasons;

public final class ActivityInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final SeasonsBaseActivity activity;

    // Injects the activity once, when its context becomes available
    @Override
    public final void onContextAvailable(android.content.Context context) {
        SeasonsBaseActivity seasonsBaseActivity = this.activity;
        if (!seasonsBaseActivity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection.
            seasonsBaseActivity.injected = true;
            SeasonsInjector seasonsInjector = (SeasonsInjector) seasonsBaseActivity.generatedComponent();
            SeasonsActivity thisActivity = (SeasonsActivity)seasonsBaseActivity;
            seasonsInjector.inject(thisActivity);
        }
    }

    public ActivityInjectionListener(SeasonsBaseActivity seasonsBaseActivity) {
        this.activity = seasonsBaseActivity;
    }
}
