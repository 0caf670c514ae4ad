// Stand-in for PayU's SDK (billing, not served): the bank account a standing instruction draws on.
package com.payu.base.models;

public class PayUBeneficiaryDetail {
    public String beneficiaryName;
    public String beneficiaryAccountNumber;
    public String beneficiaryIfsc;
    public PayUBeneficiaryAccountType beneficiaryAccountType;
    public String verificationMode;

    public static class Builder {
        private final PayUBeneficiaryDetail detail = new PayUBeneficiaryDetail();

        public Builder setBeneficiaryName(String name) { detail.beneficiaryName = name; return this; }
        public Builder setBeneficiaryAccountNumber(String number) { detail.beneficiaryAccountNumber = number; return this; }
        public Builder setBeneficiaryIfsc(String ifsc) { detail.beneficiaryIfsc = ifsc; return this; }
        public Builder setBeneficiaryAccountType(PayUBeneficiaryAccountType type) { detail.beneficiaryAccountType = type; return this; }
        public Builder setVerificationMode(String mode) { detail.verificationMode = mode; return this; }

        public PayUBeneficiaryDetail build() { return detail; }
    }
}
