// Stand-in for PayU's SDK (billing, not served): card networks, told apart by the number's start.
package com.payu.base.models;

public enum CardScheme {
    VISA, MAST, MAES, AMEX, RUPAY, DINR, JCB, DISCOVER, SMAE, UNKNOWN
}
