/*
 * Holds the views of the ticket screen as final fields, assigned once by the constructor; nothing
 * is looked up or checked here, so each field is whatever the caller passed, null included.
 */
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's view binding of activity_ticket (TicketActivity), which the minifier parked under this
 * name in a library package.
 */
public final class c {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final ProgressBar progressBar;
    public final RecyclerView rvTicket;
    public final TextView emptyText;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final View view;

    /**
     * emptyText and toolbarTitle are both TextView, and view accepts any View, so swapped
     * arguments compile without error.
     */
    public c(LinearLayout rootView, ImageView ivBack, ProgressBar progressBar, RecyclerView rvTicket, TextView emptyText, Toolbar toolbar, TextView toolbarTitle, View view) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.rvTicket = rvTicket;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.view = view;
    }
}
