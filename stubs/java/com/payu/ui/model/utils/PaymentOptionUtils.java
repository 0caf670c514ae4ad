// Stand-in for PayU's SDK (billing, not served): reading payment options' extra fields.
package com.payu.ui.model.utils;

import com.payu.base.models.InternalConfig;

import java.util.Map;

public final class PaymentOptionUtils {
    private PaymentOptionUtils() {
    }

    public static Object getParamValue(String key, Map<?, ?> otherParams) {
        return otherParams == null ? null : otherParams.get(key);
    }

    /** Whether an offer applies to this bank code and payment type: no offer is set here. */
    public static boolean isOfferApplicable(String bankCode, com.payu.base.models.PaymentType paymentType) {
        return isOfferAvailable() && bankCode != null;
    }

    /** Whether the merchant set any offer: the stand-in checkout has none. */
    public static boolean isOfferAvailable() {
        return InternalConfig.INSTANCE.getOfferInfo() != null;
    }

    /** The first option of the list, or null when there is none (net banking's "other" header). */
    public static com.payu.base.models.PaymentOption firstOption(java.util.List<com.payu.base.models.PaymentOption> options) {
        return options == null || options.isEmpty() ? null : options.get(0);
    }

    /** Whether an option of the list is named by this code (its bank name or its payment type). */
    public static boolean hasOption(java.util.List<com.payu.base.models.PaymentOption> options, String code) {
        if (options == null || code == null) {
            return false;
        }
        for (com.payu.base.models.PaymentOption option : options) {
            if (option != null && (code.equalsIgnoreCase(option.getBankName())
                    || (option.getPaymentType() != null && code.equalsIgnoreCase(option.getPaymentType().name())))) {
                return true;
            }
        }
        return false;
    }
}
