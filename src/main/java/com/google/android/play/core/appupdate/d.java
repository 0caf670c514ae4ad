package com.google.android.play.core.appupdate;

import android.widget.ImageView;

import coil.request.ImageRequest;

/** The app's outlined image-request helper that the minifier parked here. */
public final class d {
  private d() {
  }

  /** Targets the image view, with the placeholder and error images. */
  public static void a(ImageRequest.Builder builder, ImageView imageView, int placeholder, int error) {
    builder.target(imageView);
    builder.placeholder(placeholder);
    builder.error(error);
  }
}
