/*
 * Holds the views of one horizontal list section: a heading row with a category name, a horizontal
 * RecyclerView and an extra view. Two constructors build two variants, one whose extra view is a
 * text view and one whose extra view is a progress bar, and variant records which. bind looks up
 * the children in a fixed order and only ever produces variant 0.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;

public final class ViewTypeHorizontalBinding {
    // 0 when built with the "more" text view, 1 when built with a progress bar
    public final int variant;
    public final TextView categoryName;
    public final RelativeLayout headingLayout;
    public final RecyclerView horizontalList;
    public final LinearLayout rootLayout;
    public final LinearLayout containerLayout;
    /**
     * Typed as View so it can hold either the text view or the progress bar; check variant before
     * casting it.
     */
    public final View extraView;

    /**
     * Variant 0 constructor, the one that bind uses.
     */
    public ViewTypeHorizontalBinding(LinearLayout rootLayout, LinearLayout containerLayout, RelativeLayout headingLayout, RecyclerView horizontalList, TextView categoryName, TextView extraView) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.headingLayout = headingLayout;
        this.horizontalList = horizontalList;
        this.categoryName = categoryName;
        this.extraView = extraView;
    }

    /**
     * The view must be a LinearLayout; the cast runs before any lookup, so another root type fails
     * with ClassCastException.
     */
    public static com.mibeza.databinding.ViewTypeHorizontalBinding bind(View view) {
        int viewId = 0;
        LinearLayout containerLayout = null;
        RelativeLayout headingLayout = null;
        RecyclerView horizontalList = null;
        TextView categoryName = null;
        TextView extraView = null;
        containerLayout = (LinearLayout) view;
        // viewId is set before each lookup, so a break leaves it on the first missing id, for
        // example R.id.tvCatName when the heading and the list exist but the name does not.
        missingId: {
            viewId = R.id.rlHeading;
            headingLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rlHeading);
            if (headingLayout == null) {
                break missingId;
            }

            viewId = R.id.rvViewTypeHoriazonal;
            horizontalList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvViewTypeHoriazonal);
            if (horizontalList == null) {
                break missingId;
            }

            viewId = R.id.tvCatName;
            categoryName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCatName);
            if (categoryName == null) {
                break missingId;
            }

            viewId = R.id.tvMore;
            extraView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvMore);
            if (extraView == null) {
                break missingId;
            }

            // The bound view serves as both rootLayout and containerLayout.
            return new ViewTypeHorizontalBinding(containerLayout, containerLayout, headingLayout, horizontalList, categoryName, extraView);
        }
        final String missingResourceName = view.getResources().getResourceName(viewId);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        throw ex;
    }

    /**
     * Both branches return rootLayout, so the result does not depend on variant.
     */
    public final LinearLayout getRoot() {
        switch (this.variant) {
            case 0 : {
                return this.rootLayout;
            }
            default : {
                return this.rootLayout;
            }
        }
    }

    /**
     * Variant 1 puts a progress bar in the extra slot; its parameter order differs from the
     * variant 0 constructor, with the extra view third.
     */
    public ViewTypeHorizontalBinding(LinearLayout rootLayout, LinearLayout containerLayout, ProgressBar extraView, RelativeLayout headingLayout, RecyclerView horizontalList, TextView categoryName) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.extraView = extraView;
        this.headingLayout = headingLayout;
        this.horizontalList = horizontalList;
        this.categoryName = categoryName;
    }
}
