// Stand-in for PayU's SDK (billing, not served): one way to pay (a bank, a wallet, a card).
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class PaymentOption implements Parcelable {
    private String bankName;
    private PaymentType paymentType;
    private Object otherParams = new HashMap<String, Object>();
    private Double additionalCharge;
    private Double gst;

    public PaymentOption() {
    }

    public PaymentOption(String bankName, PaymentType paymentType) {
        this.bankName = bankName;
        this.paymentType = paymentType;
    }

    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public PaymentType getPaymentType() { return paymentType; }
    public void setPaymentType(PaymentType paymentType) { this.paymentType = paymentType; }
    public Object getOtherParams() { return otherParams; }
    public void setOtherParams(Object otherParams) { this.otherParams = otherParams; }
    public Double getAdditionalCharge() { return additionalCharge; }
    public Double getGst() { return gst; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(paymentType == null ? null : paymentType.name());
    }

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            String name = in.readString();
            String type = in.readString();
            return new PaymentOption(name, type == null ? null : PaymentType.valueOf(type));
        }

        @Override
        public PaymentOption[] newArray(int size) { return new PaymentOption[size]; }
    };
}
