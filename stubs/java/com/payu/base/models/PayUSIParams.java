// Stand-in for PayU's SDK (billing, not served): standing-instruction details of a payment.
package com.payu.base.models;

public class PayUSIParams {
    private PayUBeneficiaryDetail beneficiaryDetail;

    public PayUBeneficiaryDetail getBeneficiaryDetail() { return beneficiaryDetail; }

    public void setBeneficiaryDetail(PayUBeneficiaryDetail beneficiaryDetail) { this.beneficiaryDetail = beneficiaryDetail; }
}
