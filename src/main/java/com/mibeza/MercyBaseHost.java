/*
 * Abstract type with no members, joining Hilt's ActivityRetainedComponent with entry points for
 * building activity components and for the retained lifecycle.
 */
package com.mibeza;

public abstract class MercyBaseHost implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
