// Stand-in for PayU's SDK (billing, not served): savings or current account.
package com.payu.base.models;

public enum PayUBeneficiaryAccountType {
    SAVINGS("Savings"), CURRENT("Current");

    private final String typeName;

    PayUBeneficiaryAccountType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() { return typeName; }
}
