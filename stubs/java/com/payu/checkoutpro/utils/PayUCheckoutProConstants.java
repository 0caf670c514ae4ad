// Stand-in for PayU's SDK (billing, not served): the map keys of its callbacks.
package com.payu.checkoutpro.utils;

public final class PayUCheckoutProConstants {
    public static final String CP_HASH_NAME = "hashName";
    public static final String CP_HASH_STRING = "hashString";
    public static final String CP_PAYU_RESPONSE = "payuResponse";
    public static final String CP_MERCHANT_RESPONSE = "merchantResponse";

    private PayUCheckoutProConstants() {
    }
}
