/*
 * Declares the single inject call that supplies a UserProfileFragment's dependencies.
 */
package com.mibeza.modules.dashboard.fragments.user_profile;

public interface UserProfileInjector {
    void inject(UserProfileFragment fragment);
}
