// Stand-in for PayU's SDK (billing, not served): reading payment options' extra fields.
package com.payu.ui.model.utils;

import com.payu.base.models.InternalConfig;

import java.util.Map;

public final class PaymentOptionUtils {
    private PaymentOptionUtils() {
    }

    public static Object getParamValue(String key, Map<String, ?> otherParams) {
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
}
