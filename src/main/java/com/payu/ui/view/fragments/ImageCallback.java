/*
 * Shows an image fetched through the API layer: the listener holds the target ImageView and puts
 * each delivered bitmap straight into it, passing a null bitmap through as well.
 */
package com.payu.ui.view.fragments;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.payu.base.listeners.OnFetchImageListener;

public final class ImageCallback implements OnFetchImageListener {

        public final ImageView imageView;

        public ImageCallback(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onImageGenerated(@Nullable Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }
    }
