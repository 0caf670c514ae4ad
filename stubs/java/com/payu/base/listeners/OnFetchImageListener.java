// Stand-in for PayU's SDK (billing, not served): receives a payment option's picture.
package com.payu.base.listeners;

import android.graphics.Bitmap;

public interface OnFetchImageListener {
    void onImageGenerated(Bitmap bitmap);
}
