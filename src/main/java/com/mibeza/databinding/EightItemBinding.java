/*
 * Bundles one eight-item row's views, all passed in already found and kept in final fields; the
 * class looks up nothing itself.
 */
package com.mibeza.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of viewtype_eight_item (EightItemAdapter binds them by hand).
 */
public final class EightItemBinding {
    public final RelativeLayout rootLayout;
    public final ImageView ivThumbnail;
    public final RelativeLayout container;
    public final TextView textClick;
    public final TextView tvName;

    /**
     * rootLayout and container share a type, as do textClick and tvName, so swapping either pair
     * still compiles.
     */
    public EightItemBinding(RelativeLayout rootLayout, ImageView ivThumbnail, RelativeLayout container,
            TextView textClick, TextView tvName) {
        this.rootLayout = rootLayout;
        this.ivThumbnail = ivThumbnail;
        this.container = container;
        this.textClick = textClick;
        this.tvName = tvName;
    }
}
