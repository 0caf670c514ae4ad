/*
 * Connects the UPI SDK to a PhonePe module that it finds only by class name at run time. e takes
 * the shared callback from UpiSdkState, then calls loadWrapper to build
 * com.payu.phonepe.PhonePeWrapper around this object's invocation handler and starts the
 * availability check by reflection. The handler maps the module's callbacks onto the SDK callback
 * held in b_3. Initialisation success adds the PHONEPE payment name to UpiSdkState's shared
 * paymentNames, and initialisation failure removes it.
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

public final class PhonePeWrapper extends ch.qos.logback.core.pattern.b {
    /**
     * One handler serves every instance that loadWrapper builds, so callbacks always go to this
     * wrapper's current b_3.
     */
    public final PhonePeInvocationHandler handler;
    public UpiHelper apiHelper;
    /**
     * This field stays null until loadWrapper succeeds, and a failed reload keeps the earlier
     * instance.
     */
    public Object wrapperInstance;

    // Receives the callbacks of the reflectively loaded PhonePe wrapper and forwards them to the SDK callback.
    private final class PhonePeInvocationHandler implements InvocationHandler {

        public PhonePeInvocationHandler() {
        }

        /**
         * Matches on the invoked method's name, ignoring case. Its success and failure names carry
         * a "PaymentOption" prefix, and it has no error-code branch. Unmatched names do nothing,
         * and null is returned for every call.
         */
        @Override
        public final Object invoke(Object obj, Method method, Object[] objArr) {
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                // b_3 is read at call time, and the callback is skipped when it is null.
                PayUUPICallback payUUPICallback = (PayUUPICallback) PhonePeWrapper.this.b_3;
                if (payUUPICallback != null) {
                    // The first two arguments are passed on as text; "" + objArr[1] turns a null
                    // second argument into "null". A shorter argument array throws
                    // ArrayIndexOutOfBoundsException.
                    payUUPICallback.onPaymentSuccess(androidx.core.util.c.a(new StringBuilder(), objArr[0], ""), "" + objArr[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                StringBuilder message = android.support.v4.media.b.b("Classname :");
                message.append(PhonePeInvocationHandler.class.getCanonicalName());
                message.append(" PAYMENT_OPTION_FAILURE");
                UpiLogger.log(message.toString());
                PayUUPICallback payUUPICallback2 = (PayUUPICallback) PhonePeWrapper.this.b_3;
                if (payUUPICallback2 != null) {
                    payUUPICallback2.onPaymentFailure(androidx.core.util.c.a(new StringBuilder(), objArr[0], ""), "" + objArr[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                StringBuilder message = android.support.v4.media.b.b("Class Name: ");
                message.append(PhonePeInvocationHandler.class.getCanonicalName());
                message.append("ispaymentoption available init sucess upidk phonepewrapper");
                UpiLogger.log(message.toString());
                PayUUPICallback payUUPICallback3 = (PayUUPICallback) PhonePeWrapper.this.b_3;
                if (payUUPICallback3 != null) {
                    // Both initialisation branches report the PHONEPE enum value itself.
                    payUUPICallback3.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
                }
                UpiSdkState upiSdkState = UpiSdkState.SINGLETON;
                String paymentName = PaymentOption.PHONEPE.getPaymentName();
                // Marks PhonePe as available in the shared payment-name list; the failure branch
                // removes the same name.
                upiSdkState.paymentNames.add(paymentName);
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                StringBuilder message = android.support.v4.media.b.b("Class Name: ");
                message.append(PhonePeInvocationHandler.class.getCanonicalName());
                message.append("PAYMENT_OPTION_INIT_FAILURE");
                message.append(" upidk phonepewrapper cbListerenr ");
                message.append((PayUUPICallback) PhonePeWrapper.this.b_3);
                UpiLogger.log(message.toString());
                UpiLogger.log("Class Name: " + PhonePeInvocationHandler.class.getCanonicalName() + "Value " + objArr[0]);
                PayUUPICallback payUUPICallback4 = (PayUUPICallback) PhonePeWrapper.this.b_3;
                if (payUUPICallback4 != null) {
                    payUUPICallback4.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
                }
                UpiSdkState upiSdkState2 = UpiSdkState.SINGLETON;
                String paymentName2 = PaymentOption.PHONEPE.getPaymentName();
                upiSdkState2.paymentNames.remove(paymentName2);
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                PayUUPICallback payUUPICallback5 = (PayUUPICallback) PhonePeWrapper.this.b_3;
                if (payUUPICallback5 != null) {
                    payUUPICallback5.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                PayUUPICallback payUUPICallback6 = (PayUUPICallback) PhonePeWrapper.this.b_3;
                if (payUUPICallback6 != null) {
                    payUUPICallback6.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                PayUUPICallback payUUPICallback7 = (PayUUPICallback) PhonePeWrapper.this.b_3;
                if (payUUPICallback7 != null) {
                    payUUPICallback7.onPaymentTerminate();
                }
            }
            return null;
        }
    }

    public PhonePeWrapper() {
        super(null);
        this.handler = new PhonePeInvocationHandler();
    }

    @Override
    public final void c(Activity activity) {
    }

    @Override
    public final void e(Context context, String paymentHash, String merchantKey, String userCredentials) {
        // b_3 changes only when the shared callback is non-null; otherwise it keeps its previous
        // callback.
        PayUUPICallback payUUPICallback = UpiSdkState.SINGLETON.callback;
        if (payUUPICallback != null) {
            this.b_3 = payUUPICallback;
        }
        try {
            // Each call rebuilds the module instance before the check, using the same handler.
            loadWrapper();
            StringBuilder message = new StringBuilder("Class Name: ");
            message.append(PhonePeWrapper.class.getCanonicalName());
            message.append("\n Merchant key ");
            message.append(merchantKey);
            UpiLogger.log(message.toString());
            // The method must exist with the parameter types (Context, String, String, String). A
            // null wrapperInstance after a failed load makes this line throw into the catch below.
            this.wrapperInstance.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class).invoke(this.wrapperInstance, context, paymentHash, merchantKey, userCredentials);
        } catch (Exception e) {
            StringBuilder message = android.support.v4.media.b.b("Class Name: ");
            message.append(PhonePeWrapper.class.getCanonicalName());
            message.append("checkForPaymentOptionAvailability exception ");
            // This logs the exception's cause rather than its message; for a reflective call, the
            // module's own exception arrives as the cause of an InvocationTargetException.
            message.append(e.getCause());
            UpiLogger.log(message.toString());
            e.printStackTrace();
        }
    }

    public final void loadWrapper() {
        try {
            // The class is loaded by name through this class's loader, and its constructor that
            // takes an InvocationHandler is opened with setAccessible before use. Any failure is
            // only printed.
            Constructor<?> declaredConstructor = PhonePeWrapper.class.getClassLoader().loadClass("com.payu.phonepe.PhonePeWrapper").getDeclaredConstructor(InvocationHandler.class);
            declaredConstructor.setAccessible(true);
            this.wrapperInstance = declaredConstructor.newInstance(this.handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
