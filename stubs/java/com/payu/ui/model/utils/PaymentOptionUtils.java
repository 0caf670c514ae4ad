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

    public static boolean containsPaymentType(java.util.List<com.payu.base.models.PaymentOption> options, com.payu.base.models.PaymentType type) {
        return type != null && hasOption(options, type.name());
    }

    public static boolean containsOption(java.util.List<com.payu.base.models.PaymentOption> options, String code) {
        return hasOption(options, code);
    }

    /** Whether the merchant turned the UPI intent feature on: not in the stand-in checkout. */
    public static boolean isFeatureEnabled() {
        return false;
    }

    public static boolean isModeEnabled(String mode, com.payu.base.models.PaymentType type) {
        return false;
    }

    /** The options to list (the stand-in lists all, without the null ones). */
    public static java.util.ArrayList<com.payu.base.models.PaymentOption> filterOptions(java.util.ArrayList<com.payu.base.models.PaymentOption> options) {
        java.util.ArrayList<com.payu.base.models.PaymentOption> kept = new java.util.ArrayList<>();
        for (com.payu.base.models.PaymentOption option : options) {
            if (option != null) {
                kept.add(option);
            }
        }
        return kept;
    }

    /** An amount with the rupee sign ("102.5" gives "₹102.5"); null stays null. */
    public static String formatAmount(String amount) {
        return amount == null ? null : "\u20B9" + amount;
    }
}
