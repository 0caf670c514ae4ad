/*
 * Hilt entry point in the activity component that lets the context listener inject
 * TicketActivity's fields.
 */
package com.mibeza.modules.dashboard.activity.ticket;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface TicketActivityInjector {

    void inject(TicketActivity activity);
}
