// Stand-in for PayU's SDK (billing, not served): credit card, debit card and the other card kinds.
package com.payu.base.models;

public enum CardType {
    CC("Credit Card"), DC("Debit Card"), NB("Net Banking"), UPI("UPI"), EMI("EMI"), BNPL("BNPL"), UNKNOWN("Card");

    private final String typeName;

    CardType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() { return typeName; }
}
