// Stand-in for PayU's SDK (billing, not served): one group of the checkout's options (cards, net banking, wallets, UPI).
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaymentMode implements Parcelable {
    private String name;
    private PaymentType type;
    private ArrayList<PaymentOption> optionDetail = new ArrayList<>();

    public PaymentMode(String name, PaymentType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() { return name; }
    public PaymentType getType() { return type; }
    public ArrayList<PaymentOption> getOptionDetail() { return optionDetail; }
    public void setOptionDetail(ArrayList<PaymentOption> optionDetail) { this.optionDetail = optionDetail; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type == null ? null : type.name());
    }

    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel in) {
            String name = in.readString();
            String type = in.readString();
            return new PaymentMode(name, type == null ? null : PaymentType.valueOf(type));
        }

        @Override
        public PaymentMode[] newArray(int size) { return new PaymentMode[size]; }
    };
}
