// Stand-in for PayU's UPI SDK (billing, not served): the base of its payment-app wrappers, which the
// minifier moved under this logback-like name. b_3 holds the callback that gets the wrapper's results.
package ch.qos.logback.core.pattern;

import android.app.Activity;
import android.content.Context;

public abstract class b {
    /** The current PayUUPICallback. */
    public Object b_3;

    public b(Object callback) {
        this.b_3 = callback;
    }

    /** Checks whether the payment app can pay. */
    public abstract void e(Context context, String paymentHash, String merchantKey, String userCredentials);

    /** Starts the payment in the payment app. */
    public abstract void c(Activity activity);
}
