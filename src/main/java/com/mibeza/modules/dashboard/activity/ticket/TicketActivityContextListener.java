/*
 * Runs Hilt member injection for TicketActivity the first time the activity reports an available
 * context, casting the activity's generated component to the TicketActivityInjector entry point.
 */
package com.mibeza.modules.dashboard.activity.ticket;

public final class TicketActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableTicketActivity activity;

    public TicketActivityContextListener(InjectableTicketActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's members once, when its context becomes available
    @Override
    public final void onContextAvailable(android.content.Context context) {
        InjectableTicketActivity target = this.activity;
        if (!target.injected) {
            // The flag is set before injecting, so a repeated callback skips injection; the cast
            // below requires the activity to be a TicketActivity.
            target.injected = true;
            ((TicketActivityInjector) target.generatedComponent()).inject((TicketActivity) target);
        }
    }
}
