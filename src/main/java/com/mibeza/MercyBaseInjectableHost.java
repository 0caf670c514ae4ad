/*
 * Abstract type with no members, joining MercyAppInjector with Hilt's entry points for the
 * fragment context fix and for building retained components.
 */
package com.mibeza;

public abstract class MercyBaseInjectableHost implements
    MercyAppInjector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
