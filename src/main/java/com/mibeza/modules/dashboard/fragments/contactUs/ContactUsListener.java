/*
 * Entry point interface that ContactUsFragmentInjector casts the component to and calls inject()
 * on.
 */
package com.mibeza.modules.dashboard.fragments.contactUs;

public interface ContactUsListener {
    void inject();
}
