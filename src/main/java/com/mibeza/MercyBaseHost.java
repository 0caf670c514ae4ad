package com.mibeza;

/**
 * Gathers the listed interfaces into one type, so a concrete subclass must implement all of their
 * methods.
 */
public abstract class MercyBaseHost implements
    dagger.hilt.android.components.a,
    dagger.hilt.android.internal.managers.a.a_2,
    dagger.hilt.android.internal.managers.c.c_2,
    dagger.hilt.internal.a {
}
