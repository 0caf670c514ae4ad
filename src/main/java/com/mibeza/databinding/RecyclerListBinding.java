/*
 * Holds a root RelativeLayout together with an ImageView and a RecyclerView for direct use; the
 * constructor stores them without checks.
 */
package com.mibeza.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;

    public RecyclerListBinding(RelativeLayout rootLayout, ImageView imageView, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
