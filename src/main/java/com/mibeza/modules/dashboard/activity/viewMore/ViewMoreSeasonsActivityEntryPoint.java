/*
 * Lets ViewMoreSeasonsActivityInjector inject a ViewMoreSeasonsActivity through the cast activity
 * component.
 */
package com.mibeza.modules.dashboard.activity.viewMore;

public interface ViewMoreSeasonsActivityEntryPoint {
    void injectActivity(ViewMoreSeasonsActivity viewMoreSeasonsActivity);
}
