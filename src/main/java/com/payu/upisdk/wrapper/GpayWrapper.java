/*
 * Connects the UPI SDK to a GPay module that it finds only by class name at run time. e first
 * takes the shared callback from UpiSdkState. It then has loadWrapper build
 * com.payu.gpay.GPayWrapper around this object's invocation handler and starts the availability
 * check by reflection. Results later reach the handler by method name and go to the callback held
 * in b_3. Initialisation results also add the TEZ payment name to UpiSdkState's shared
 * paymentNames, or remove it.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiHelper;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class GpayWrapper extends ch.qos.logback.core.pattern.b {
    /**
     * The same handler is passed to each instance that loadWrapper builds, so callbacks always
     * read this wrapper's current b_3.
     */
    public final GpayInvocationHandler handler;
    public UpiHelper apiHelper;
    /**
     * loadWrapper sets this field. It stays null until a load succeeds, and a later failed load
     * leaves the previous instance in place.
     */
    public Object wrapperInstance;

    // Receives the callbacks of the reflectively loaded GPay wrapper and forwards them to the SDK callback.
    private final class GpayInvocationHandler implements InvocationHandler {

        public GpayInvocationHandler() {
        }

        /**
         * Dispatches on the invoked method's name, ignoring case; names that match no branch are
         * ignored. Every call returns null, which fits only void or reference return types, since
         * a proxy cannot unbox null into a primitive.
         */
        @Override
        public final Object invoke(Object obj, Method method, Object[] objArr) {
            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                // Each branch reads the callback from b_3 at call time, so a callback set by a
                // later e call receives the results that arrive after it. A null callback is
                // skipped.
                PayUUPICallback payUUPICallback = (PayUUPICallback) GpayWrapper.this.b_3;
                if (payUUPICallback != null) {
                    // Both arguments become text; "" + objArr[1] turns a null second argument into
                    // the string "null". An argument array with fewer than two elements throws
                    // ArrayIndexOutOfBoundsException.
                    payUUPICallback.onPaymentSuccess(androidx.core.util.c.a(new StringBuilder(), objArr[0], ""), "" + objArr[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                StringBuilder message = android.support.v4.media.b.b("Classname :");
                message.append(GpayInvocationHandler.class.getCanonicalName());
                message.append(" PAYMENT_OPTION_FAILURE");
                UpiLogger.log(message.toString());
                PayUUPICallback payUUPICallback2 = (PayUUPICallback) GpayWrapper.this.b_3;
                if (payUUPICallback2 != null) {
                    payUUPICallback2.onPaymentFailure(androidx.core.util.c.a(new StringBuilder(), objArr[0], ""), "" + objArr[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {
                StringBuilder message = android.support.v4.media.b.b("Class Name: ");
                message.append(GpayInvocationHandler.class.getCanonicalName());
                message.append("ispaymentoption available init sucess upidk");
                message.append(" GpayWrapper");
                UpiLogger.log(message.toString());
                PayUUPICallback payUUPICallback3 = (PayUUPICallback) GpayWrapper.this.b_3;
                if (payUUPICallback3 != null) {
                    // Success passes the TEZ enum value itself, while the initialisation-failure
                    // branch passes TEZ's payment name string.
                    payUUPICallback3.isPaymentOptionAvailable(true, PaymentOption.TEZ);
                }
                UpiSdkState upiSdkState = UpiSdkState.SINGLETON;
                String paymentName = PaymentOption.TEZ.getPaymentName();
                // Records GPay in the shared list of payment names; an initialisation failure
                // removes it again.
                upiSdkState.paymentNames.add(paymentName);
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {
                StringBuilder message = android.support.v4.media.b.b("Class Name: ");
                message.append(GpayInvocationHandler.class.getCanonicalName());
                message.append("PAYMENT_OPTION_INIT_FAILURE");
                message.append(" upidk GpayWrapper cbListerenr ");
                message.append((PayUUPICallback) GpayWrapper.this.b_3);
                UpiLogger.log(message.toString());
                UpiLogger.log("Class Name: " + GpayInvocationHandler.class.getCanonicalName() + "Value " + objArr[0]);
                PayUUPICallback payUUPICallback4 = (PayUUPICallback) GpayWrapper.this.b_3;
                if (payUUPICallback4 != null) {
                    payUUPICallback4.isPaymentOptionAvailable(false, PaymentOption.TEZ.getPaymentName());
                }
                UpiSdkState upiSdkState2 = UpiSdkState.SINGLETON;
                String paymentName2 = PaymentOption.TEZ.getPaymentName();
                upiSdkState2.paymentNames.remove(paymentName2);
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                PayUUPICallback payUUPICallback5 = (PayUUPICallback) GpayWrapper.this.b_3;
                if (payUUPICallback5 != null) {
                    payUUPICallback5.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                PayUUPICallback payUUPICallback6 = (PayUUPICallback) GpayWrapper.this.b_3;
                if (payUUPICallback6 != null) {
                    payUUPICallback6.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                PayUUPICallback payUUPICallback7 = (PayUUPICallback) GpayWrapper.this.b_3;
                if (payUUPICallback7 != null) {
                    payUUPICallback7.onPaymentTerminate();
                }
            } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
                StringBuilder message = android.support.v4.media.b.b("Class Name: ");
                message.append(GpayInvocationHandler.class.getCanonicalName());
                message.append("PAYMENT_OPTION_INIT_FAILURE");
                message.append(" upidk GpayWrapper cbListerenr ");
                message.append((PayUUPICallback) GpayWrapper.this.b_3);
                UpiLogger.log(message.toString());
                UpiLogger.log("Class Name: " + GpayInvocationHandler.class.getCanonicalName() + "Value " + objArr[0]);
                PayUUPICallback payUUPICallback8 = (PayUUPICallback) GpayWrapper.this.b_3;
                if (payUUPICallback8 != null) {
                    // The first argument must be an Integer error code, or the cast throws
                    // ClassCastException.
                    payUUPICallback8.onUpiErrorReceived((Integer) objArr[0], "" + objArr[1]);
                }
            }
            return null;
        }
    }

    public GpayWrapper() {
        super(null);
        this.handler = new GpayInvocationHandler();
    }

    public final void loadWrapper() {
        try {
            // The class is loaded through this wrapper's own class loader. Its constructor that
            // takes an InvocationHandler is made accessible so it can be called even if it is not
            // public. Any failure is only printed, and wrapperInstance keeps its earlier value.
            Constructor<?> declaredConstructor = GpayWrapper.class.getClassLoader().loadClass("com.payu.gpay.GPayWrapper").getDeclaredConstructor(InvocationHandler.class);
            declaredConstructor.setAccessible(true);
            this.wrapperInstance = declaredConstructor.newInstance(this.handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void e(Context context, String paymentHash, String merchantKey, String userCredentials) {
        // A non-null shared callback replaces b_3; a null one keeps whatever b_3 already held.
        PayUUPICallback payUUPICallback = UpiSdkState.SINGLETON.callback;
        if (payUUPICallback != null) {
            this.b_3 = payUUPICallback;
        }
        try {
            // The module is reloaded on every call, so each availability check gets a fresh
            // instance built around the same handler.
            loadWrapper();
            StringBuilder message = new StringBuilder("Class Name: ");
            message.append(GpayWrapper.class.getCanonicalName());
            message.append("\n Merchant key ");
            message.append(merchantKey);
            UpiLogger.log(message.toString());
            // The method is looked up by its exact parameter types (Context, String, String,
            // String). If no load has ever succeeded, wrapperInstance is null, this line throws,
            // and the catch below logs the message.
            this.wrapperInstance.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(this.wrapperInstance, context, paymentHash, merchantKey, userCredentials);
        } catch (Exception e) {
            StringBuilder message = android.support.v4.media.b.b("Class Name: ");
            message.append(GpayWrapper.class.getCanonicalName());
            message.append("checkForPaymentOptionAvailability exception ");
            message.append(e.getMessage());
            UpiLogger.log(message.toString());
            e.printStackTrace();
        }
    }

    @Override
    public final void c(Activity activity) {
    }
}
