package com.google.android.play.core.appupdate;

import android.widget.ImageView;

import coil.request.ImageRequest;

/**
 * The image requests' shared setup: the target view, a crossfade, and the placeholder and error
 * images.
 */
public final class d {
    public static void a(ImageRequest.Builder builder, ImageView imageView, int placeholder, int error) {
        builder.target(imageView);
        builder.crossfade(true);
        builder.placeholder(placeholder);
        builder.error(error);
    }
}
