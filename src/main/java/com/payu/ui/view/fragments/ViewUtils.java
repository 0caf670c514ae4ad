package com.payu.ui.view.fragments;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/** The stroke helper under the name the checkout observers call it by. */
public final class ViewUtils {
    public static void updateStrokeColor(GradientDrawable gradientDrawable, Context context, int borderColorRes, int strokeWidth) {
        StrokeUtils.applyStroke(gradientDrawable, context, borderColorRes, strokeWidth);
    }
}
