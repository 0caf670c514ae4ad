/*
 * Connects the UPI SDK to a Samsung Pay module that it finds by class name at run time, in two
 * steps. e loads com.payu.samsungpay.SamsungWrapper around this object's invocation handler and
 * asks it to check availability. c then calls the module's makePayment on the same instance, so e
 * must have succeeded first. The handler sends payment and initialisation results to the callback
 * in b_3. On successful initialisation it also registers this wrapper in UpiSdkState and adds the
 * SAMSUNGPAY payment name.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class SamsungPayWrapper extends ch.qos.logback.core.pattern.b {
    /**
     * The handler is shared by the instance built in e, so its callbacks read this wrapper's b_3.
     */
    public final SamsungPayInvocationHandler handler;
    /**
     * e sets this field, and c uses it; it is null until e loads the module successfully.
     */
    public Object wrapperInstance;

    // Receives the callbacks of the reflectively loaded Samsung Pay wrapper and forwards them to the SDK callback.
    private final class SamsungPayInvocationHandler implements InvocationHandler {

        public SamsungPayInvocationHandler() {
        }

        /**
         * Dispatches on the method name, ignoring case. Only four Samsung Pay names are handled,
         * and every call returns null.
         */
        @Override
        public final Object invoke(Object obj, Method method, Object[] objArr) {
            if (method.getName().equalsIgnoreCase("onSamsungPaySuccess")) {
                StringBuilder message = android.support.v4.media.b.b("Class Name: ");
                message.append(SamsungPayInvocationHandler.class.getCanonicalName());
                message.append("Sampay PAYMENT_OPTION_SUCCESS");
                UpiLogger.log(message.toString());
                PayUUPICallback payUUPICallback = (PayUUPICallback) SamsungPayWrapper.this.b_3;
                if (payUUPICallback != null) {
                    // Only the first argument is passed on, as text, and null stands in for the
                    // second callback parameter.
                    payUUPICallback.onPaymentSuccess("" + objArr[0], null);
                }
            } else if (method.getName().equalsIgnoreCase("onSamsungPayFailure")) {
                PayUUPICallback payUUPICallback2 = (PayUUPICallback) SamsungPayWrapper.this.b_3;
                if (payUUPICallback2 != null) {
                    payUUPICallback2.onPaymentFailure("" + objArr[0], null);
                }
            } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationSuccess")) {
                StringBuilder message = android.support.v4.media.b.b("Class Name: ");
                message.append(SamsungPayInvocationHandler.class.getCanonicalName());
                message.append("Sampay ispaymentoption available init sucess upidk samsung");
                UpiLogger.log(message.toString());
                // The payment name is added only when a callback is present. The wrapper is
                // registered in UpiSdkState.SINGLETON either way.
                if (((PayUUPICallback) SamsungPayWrapper.this.b_3) != null) {
                    UpiSdkState upiSdkState = UpiSdkState.SINGLETON;
                    String paymentName = PaymentOption.SAMSUNGPAY.getPaymentName();
                    upiSdkState.paymentNames.add(paymentName);
                }
                PayUUPICallback payUUPICallback3 = (PayUUPICallback) SamsungPayWrapper.this.b_3;
                UpiSdkState.SINGLETON.samsungPayWrapper = SamsungPayWrapper.this;
                if (payUUPICallback3 != null) {
                    payUUPICallback3.isPaymentOptionAvailable(true, PaymentOption.SAMSUNGPAY);
                }
            } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationFailure")) {
                StringBuilder message = android.support.v4.media.b.b("Class Name: ");
                message.append(SamsungPayInvocationHandler.class.getCanonicalName());
                message.append("Sampay ispaymentoption available init failure upidk sam wrapper ");
                message.append("0: ");
                // Both arguments are logged, so the failure callback needs at least two; a shorter
                // array throws ArrayIndexOutOfBoundsException.
                message.append(objArr[0]);
                message.append("  1:");
                message.append(objArr[1]);
                UpiLogger.log(message.toString());
                PayUUPICallback payUUPICallback4 = (PayUUPICallback) SamsungPayWrapper.this.b_3;
                if (payUUPICallback4 != null) {
                    payUUPICallback4.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
                }
                UpiSdkState upiSdkState2 = UpiSdkState.SINGLETON;
                String paymentName2 = PaymentOption.SAMSUNGPAY.getPaymentName();
                upiSdkState2.paymentNames.remove(paymentName2);
            }
            return null;
        }
    }

    public SamsungPayWrapper() {
        super(null);
        this.handler = new SamsungPayInvocationHandler();
    }

    @Override
    public final void e(Context context, String paymentHash, String merchantKey, String userCredentials) {
        // A non-null shared callback replaces b_3, and a null one keeps the previous callback.
        PayUUPICallback payUUPICallback = UpiSdkState.SINGLETON.callback;
        if (payUUPICallback != null) {
            this.b_3 = payUUPICallback;
        }
        try {
            // Each call builds a fresh module instance through this class's loader, replacing any
            // instance an earlier call built; its InvocationHandler constructor is made accessible
            // first.
            Constructor<?> declaredConstructor = SamsungPayWrapper.class.getClassLoader().loadClass("com.payu.samsungpay.SamsungWrapper").getDeclaredConstructor(InvocationHandler.class);
            declaredConstructor.setAccessible(true);
            this.wrapperInstance = declaredConstructor.newInstance(this.handler);
            // The argument order here differs from the GPay and PhonePe wrappers, with the strings
            // first and the Context last. Any failure to load or invoke is logged with its message
            // and printed.
            this.wrapperInstance.getClass().getMethod("checkSamsungPayAvailability", String.class, String.class, String.class, Context.class).invoke(this.wrapperInstance, paymentHash, merchantKey, userCredentials, context);
        } catch (Exception e) {
            StringBuilder message = android.support.v4.media.b.b("Class Name: ");
            message.append(SamsungPayWrapper.class.getCanonicalName());
            message.append("Sampay ca exception ");
            message.append(e.getMessage());
            UpiLogger.log(message.toString());
            e.printStackTrace();
        }
    }

    @Override
    public final void c(Activity activity) {
        try {
            // The callback is refreshed here too, so results of the payment go to the latest
            // shared callback.
            PayUUPICallback payUUPICallback = UpiSdkState.SINGLETON.callback;
            if (payUUPICallback != null) {
                this.b_3 = payUUPICallback;
            }
            // This writes null post data to a new UpiConfig instance.
            new UpiConfig().setPayuPostData(null);
            // The lookup needs the exact parameter types (Activity, String). It throws if e never
            // loaded the module, because wrapperInstance is then null, and the catch only prints
            // that exception.
            Method method = this.wrapperInstance.getClass().getMethod("makePayment", Activity.class, String.class);
            StringBuilder message = new StringBuilder("Class Name: ");
            message.append(SamsungPayWrapper.class.getCanonicalName());
            message.append("Sampay Methods");
            // Logs every public method of the loaded class and then their count.
            message.append(Arrays.toString(this.wrapperInstance.getClass().getMethods()));
            UpiLogger.log(message.toString());
            StringBuilder message2 = new StringBuilder("Class Name: ");
            message2.append(SamsungPayWrapper.class.getCanonicalName());
            message2.append("Sampay Methods Length");
            message2.append(this.wrapperInstance.getClass().getMethods().length);
            UpiLogger.log(message2.toString());
            // The String argument is passed as null.
            method.invoke(this.wrapperInstance, activity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
