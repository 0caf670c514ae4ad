/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry serves.
 * Only the options the app sets: output uri, guidelines, fixed aspect ratio.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds five of the library's many options, so crop shape, zoom, output size and format have no
 * field here, and validate checks only the aspect ratio.
 */
public class CropImageOptions implements Parcelable {
  public Uri outputUri = Uri.EMPTY;
  public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
  public boolean fixAspectRatio;
  public int aspectRatioX = 1;
  public int aspectRatioY = 1;

  public CropImageOptions() {
  }

  protected CropImageOptions(Parcel in) {
    outputUri = in.readParcelable(Uri.class.getClassLoader());
    guidelines = CropImageView.Guidelines.values()[in.readInt()];
    fixAspectRatio = in.readByte() != 0;
    aspectRatioX = in.readInt();
    aspectRatioY = in.readInt();
  }

  /** Checks the options as the library does for the members used here. */
  public void validate() {
    if (aspectRatioX <= 0) {
      throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
    }
    if (aspectRatioY <= 0) {
      throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(outputUri, flags);
    dest.writeInt(guidelines.ordinal());
    dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
    dest.writeInt(aspectRatioX);
    dest.writeInt(aspectRatioY);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
    @Override
    public CropImageOptions createFromParcel(Parcel in) {
      return new CropImageOptions(in);
    }

    @Override
    public CropImageOptions[] newArray(int size) {
      return new CropImageOptions[size];
    }
  };
}
