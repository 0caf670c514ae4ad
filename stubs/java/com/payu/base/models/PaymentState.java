// Stand-in for PayU's SDK (billing, not served): what the user still has to enter for an option.
package com.payu.base.models;

public enum PaymentState {
    FULL_CARD_DETAILS, CARD_DETAILS, ONLY_MOBILE_NUMBER, VPA, VPA_PHONE, PHONE, MCP, NONE, MANDATE
}
