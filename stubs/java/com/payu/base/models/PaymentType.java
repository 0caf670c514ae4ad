// Stand-in for PayU's SDK (billing, not served): the kinds of payment the checkout offers.
package com.payu.base.models;

public enum PaymentType {
    CARD, NB, EMI, UPI, WALLET, SODEXO, NEFTRTGS, BNPL, L1_OPTION
}
