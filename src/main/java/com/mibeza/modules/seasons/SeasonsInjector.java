/*
 * Injection entry point that ActivityInjectionListener casts the activity's generated component
 * to.
 */
package com.mibeza.modules.seasons;

public interface SeasonsInjector {

    void inject(SeasonsActivity activity);
}
