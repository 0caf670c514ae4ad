package com.mibeza.modules.dashboard.fragments.contactUs;

import androidx.activity.contextaware.b;

public final class ContactUsFragmentInjector implements b {
    public final ContactUsBaseFragment fragment;

    public ContactUsFragmentInjector(ContactUsBaseFragment fragment) {
        this.fragment = fragment;
    }

    // Calls inject() on the ContactUsListener entry point, only the first time.
    @Override
    public final void a() {
        ContactUsBaseFragment fragment = this.fragment;
        if (!fragment.injected) {
            fragment.injected = true;
            ContactUsListener entryPoint =
                    ((ContactUsListener) fragment.generatedComponent());
            ContactUsFragment contactUsFragment = (ContactUsFragment) fragment;
            entryPoint.inject();
        }
    }
}
