// Stand-in for PayU's SDK (billing, not served): an offer's title and text.
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferInfo implements Parcelable {
    private String title;
    private String description;

    public String getTitle() { return title; }
    public String getDescription() { return description; }

    // Handed to the net banking screen in its arguments ("offersList").
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
    }

    public static final Creator<OfferInfo> CREATOR = new Creator<OfferInfo>() {
        @Override
        public OfferInfo createFromParcel(Parcel in) {
            OfferInfo info = new OfferInfo();
            info.title = in.readString();
            info.description = in.readString();
            return info;
        }

        @Override
        public OfferInfo[] newArray(int size) { return new OfferInfo[size]; }
    };
}
