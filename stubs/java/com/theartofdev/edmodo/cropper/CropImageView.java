/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry serves.
 * Only what the app uses: the Guidelines choice that CropImageOptions carries.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
  private CropImageView() {
  }

  /** When to draw the crop guidelines; carried in the options, the stand-in draws none. */
  public enum Guidelines {
    OFF,
    ON_TOUCH,
    ON
  }
}
