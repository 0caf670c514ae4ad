package com.mibeza;

/**
 * Includes MercyAppInjector, so a concrete subclass must supply inject(MercyApp), the call
 * MercyAppBase.onCreate makes.
 */
public abstract class MercyBaseInjectableHost implements
    MercyAppInjector,
    dagger.hilt.android.flags.a.a_2,
    dagger.hilt.android.internal.managers.c.a,
    dagger.hilt.internal.a {
}
