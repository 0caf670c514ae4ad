/*
 * Holds the seasons screen's views as final fields; with no inflate method, the caller finds each
 * view and passes it in, and nothing checks it.
 */
package com.mibeza.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_seasons (SeasonsActivity binds them by hand).
 */
public final class ActivitySeasonsBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final ImageView ivThumb;
    public final ProgressBar progressBar;
    public final RecyclerView rvSeason;
    /**
     * The top bar here is a RelativeLayout, not a Toolbar widget.
     */
    public final RelativeLayout toolbar;
    public final TextView tvTitle;

    /**
     * ivBack and ivThumb are both ImageView, so swapping them compiles and binds the wrong views.
     */
    public ActivitySeasonsBinding(LinearLayout root, ImageView ivBack, ImageView ivThumb, ProgressBar progressBar,
            RecyclerView rvSeason, RelativeLayout toolbar, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivThumb = ivThumb;
        this.progressBar = progressBar;
        this.rvSeason = rvSeason;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
