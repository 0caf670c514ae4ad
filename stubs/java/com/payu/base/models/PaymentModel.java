// Stand-in for PayU's SDK (billing, not served): a chosen payment option with its flow state.
package com.payu.base.models;

public class PaymentModel {
    private PaymentOption paymentOption;
    private PaymentFlowState paymentFlowState;

    public PaymentOption getPaymentOption() { return paymentOption; }
    public void setPaymentOption(PaymentOption paymentOption) { this.paymentOption = paymentOption; }
    public PaymentFlowState getPaymentFlowState() { return paymentFlowState; }
    public void setPaymentFlowState(PaymentFlowState paymentFlowState) { this.paymentFlowState = paymentFlowState; }
}
