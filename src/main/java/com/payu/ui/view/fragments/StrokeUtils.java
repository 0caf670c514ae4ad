/*
 * Static helpers that give a GradientDrawable a stroke of the given width in a color resolved from
 * a resource id; setStroke and setStrokeColor both delegate to applyStroke unchanged.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/** @noinspection ALL*/
public final class StrokeUtils {
    public static void applyStroke(GradientDrawable gradientDrawable, Context context, int borderColorRes, int strokeWidth) {
        // mutate gives this drawable its own state, so the stroke is not shared with other
        // drawables loaded from the same resource.
        gradientDrawable.mutate();
        // borderColorRes is a resource id resolved to a color through the context; the width is in
        // pixels.
        gradientDrawable.setStroke(strokeWidth, ContextCompat.getColor(context, borderColorRes));
    }

    public static void setStroke(GradientDrawable gradientDrawable, Context context, int borderColorRes, int strokeWidth) {
        applyStroke(gradientDrawable, context, borderColorRes, strokeWidth);
    }

    public static void setStrokeColor(GradientDrawable gradientDrawable, Context context, int borderColorRes, int strokeWidth) {
        applyStroke(gradientDrawable, context, borderColorRes, strokeWidth);
    }
}
