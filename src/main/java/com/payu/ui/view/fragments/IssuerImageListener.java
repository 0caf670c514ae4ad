/*
 * Image-fetch callback that puts the generated bitmap into the add-card fragment's issuer image
 * view, and does nothing if that view is null.
 */
package com.payu.ui.view.fragments;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.payu.base.listeners.OnFetchImageListener;

/** @noinspection ALL*/
public final class IssuerImageListener implements OnFetchImageListener {
    public final AddCardFragment fragment;
    @Override
    public void onImageGenerated(Bitmap bitmap) {
        // The view is read when the callback fires, so a view cleared after the fetch started is
        // skipped.
        ImageView imageView = fragment.issuerImage;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public IssuerImageListener(AddCardFragment addCardFragment) {
        fragment = addCardFragment;
    }
}
