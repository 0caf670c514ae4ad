/*
 * Entry point interface that HomeBaseFragment casts the component to and calls inject() on once,
 * on attach.
 */
package com.mibeza.modules.dashboard.fragments.home;

public interface HomeEntryPoint {
    void inject();
}
