/*
 * Runs Hilt injection for the contact activity once, when its context first becomes available, by
 * calling inject() on the component cast to ContactUsListener.
 */
package com.mibeza.modules.dashboard.fragments.contactUs;


public final class ContactUsFragmentInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ContactUsBaseFragment fragment;

    public ContactUsFragmentInjector(ContactUsBaseFragment fragment) {
        this.fragment = fragment;
    }

    // Calls inject() on the ContactUsListener entry point, only the first time.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        ContactUsBaseFragment fragment = this.fragment;
        // The injected flag stops repeat context-available callbacks from injecting a second time.
        if (!fragment.injected) {
            fragment.injected = true;
            ContactUsListener entryPoint =
                    ((ContactUsListener) fragment.generatedComponent());
            ContactUsFragment contactUsFragment = (ContactUsFragment) fragment;
            entryPoint.inject();
        }
    }
}
