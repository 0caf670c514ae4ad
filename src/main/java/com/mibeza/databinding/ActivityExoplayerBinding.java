/*
 * Holds the player screen's views as final fields, assigned once by the constructor, with the
 * player card kept as its own nested binding; no lookup or null check happens here.
 */
package com.mibeza.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.utils.ExpandableTextView;

/**
 * Views of activity_exoplayer that the player screen uses; the player card is its own binding.
 */
public final class ActivityExoplayerBinding {
    public final LinearLayout rootView;
    public final CardView cvDownload;
    public final CardView cvShare;
    public final CardView cvWatchlist;
    /**
     * This is a binding rather than a view, so the card's views are reached through its fields.
     */
    public final ExoplayerCardBinding exoplayer;
    public final LinearLayout llBottomLayout;
    public final LinearLayout llExoControl;
    public final LinearLayout llPlayerLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ExpandableTextView tvDescription;
    public final TextView tvVideoName;

    /**
     * Three CardView and four LinearLayout parameters share types, so arguments swapped within
     * either group compile and bind the wrong views.
     */
    public ActivityExoplayerBinding(LinearLayout rootView, CardView cvDownload, CardView cvShare, CardView cvWatchlist,
                                    ExoplayerCardBinding exoplayer, LinearLayout llBottomLayout, LinearLayout llExoControl,
                                    LinearLayout llPlayerLayout, ProgressBar progressBar, RecyclerView recyclerView,
                                    ExpandableTextView tvDescription, TextView tvVideoName) {
        this.rootView = rootView;
        this.cvDownload = cvDownload;
        this.cvShare = cvShare;
        this.cvWatchlist = cvWatchlist;
        this.exoplayer = exoplayer;
        this.llBottomLayout = llBottomLayout;
        this.llExoControl = llExoControl;
        this.llPlayerLayout = llPlayerLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvDescription = tvDescription;
        this.tvVideoName = tvVideoName;
    }
}
