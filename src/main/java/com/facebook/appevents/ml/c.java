package com.facebook.appevents.ml;

import com.facebook.d0;
import com.facebook.internal.o;

public final class c implements Runnable {

    /**
     * Shared stateless instance.
     */
    public static final c b = new c();

    @Override
    public final void run() {
        // Enables integrity handling and reads the sampling gate keeper.
        if (!com.facebook.internal.instrument.crashshield.a.b(d.class)) {
            try {
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.integrity.a.class)) {
                    try {
                        com.facebook.appevents.integrity.a.c = true;
                        // The gate keeper defaults to false.
                        com.facebook.appevents.integrity.a.d_4 = o.b("FBSDKFeatureIntegritySample", d0.b(), false);
                    } catch (Throwable throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(throwable, com.facebook.appevents.integrity.a.class);
                    }
                }
            } catch (Throwable throwable) {
                com.facebook.internal.instrument.crashshield.a.a(throwable, d.class);
            }
        }
    }
}
