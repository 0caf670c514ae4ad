// Stand-in for PayU's SDK (billing, not served): a chosen payment option with its flow state.
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentModel implements Parcelable {
    private PaymentOption paymentOption;
    private PaymentFlowState paymentFlowState;

    public PaymentOption getPaymentOption() { return paymentOption; }
    public void setPaymentOption(PaymentOption paymentOption) { this.paymentOption = paymentOption; }
    public PaymentFlowState getPaymentFlowState() { return paymentFlowState; }
    public void setPaymentFlowState(PaymentFlowState paymentFlowState) { this.paymentFlowState = paymentFlowState; }

    // Handed to the next screen in its arguments ("paymentModel").
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentOption, flags);
        PaymentState state = paymentFlowState == null ? null : paymentFlowState.getPaymentState();
        dest.writeString(state == null ? null : state.name());
    }

    public static final Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel in) {
            PaymentModel model = new PaymentModel();
            model.paymentOption = in.readParcelable(PaymentOption.class.getClassLoader());
            String state = in.readString();
            model.paymentFlowState = new PaymentFlowState();
            model.paymentFlowState.setPaymentState(state == null ? null : PaymentState.valueOf(state));
            return model;
        }

        @Override
        public PaymentModel[] newArray(int size) { return new PaymentModel[size]; }
    };
}
