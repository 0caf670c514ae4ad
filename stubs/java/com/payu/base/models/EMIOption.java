// Stand-in for PayU's SDK (billing, not served): one EMI tenure of a card.
package com.payu.base.models;

public class EMIOption extends PaymentOption {
    private Double interestCharged;
    private String phoneNumber;

    public Double getInterestCharged() { return interestCharged; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
}
