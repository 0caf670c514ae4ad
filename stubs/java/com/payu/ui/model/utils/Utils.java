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

    /** Whether the merchant asks for the VPA to be checked before paying: the stand-in checkout does not. */
    public static boolean isVpaRequired() {
        return false;
    }

    /** A VPA of PayU's form (handle@bank) for UPI; a mobile number for the other types. */
    public static boolean isVpaValid(String vpa, com.payu.base.models.PaymentType paymentType) {
        if (vpa == null) return false;
        if (paymentType == com.payu.base.models.PaymentType.UPI) {
            return vpa.matches("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z][a-zA-Z0-9]{2,64}$");
        }
        return vpa.matches("[6789][0-9]{9}");
    }
}
