package com.mibeza.modules.payment.payu;

/** Which PayU gateway the app pays through; PRODUCTION is the live one. */
public enum PayUConfig {
    PRODUCTION,
    TEST
}
