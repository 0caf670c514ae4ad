// Stand-in for PayU's SDK (billing, not served): small checks of the checkout's input.
package com.payu.ui.model.utils;

public final class Utils {
    private Utils() {
    }

    /** The offer type PayU uses for a payment type's name. */
    public static String toOfferType(String paymentType) {
        if (paymentType == null) return null;
        switch (paymentType) {
            case "CARD": return "CARD";
            case "NB": return "NET_BANKING";
            case "WALLET": return "WALLET";
            case "UPI": return "UPI";
            case "EMI": return "EMI";
            default: return null;
        }
    }
}
