/*
 * Single-instance Runnable, held in b, that sets integrity.a.c to true and stores in
 * integrity.a.d_4 the FBSDKFeatureIntegritySample gate keeper for the current application id,
 * defaulting to false. Each step runs only when CrashShieldHandler has not flagged its class, and
 * a throwable is handed to handleThrowable for that class instead of propagating to the caller.
 */
package com.facebook.appevents.ml;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppGateKeepersManager;

public final class c implements Runnable {

    public static final c b = new c();

    @Override
    public final void run() {
        // Enables integrity handling and reads the sampling gate keeper.
        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(d.class)) {
            try {
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.integrity.a.class)) {
                    try {
                        com.facebook.appevents.integrity.a.c = true;
                        com.facebook.appevents.integrity.a.d_4 = FetchedAppGateKeepersManager.getGateKeeperForKey("FBSDKFeatureIntegritySample", FacebookSdk.getApplicationId(), false);
                    } catch (Throwable throwable) {
                        // An error here is reported against integrity.a; the outer catch only sees
                        // throwables from the inner crash check.
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(throwable, com.facebook.appevents.integrity.a.class);
                    }
                }
            } catch (Throwable throwable) {
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(throwable, d.class);
            }
        }
    }
}
