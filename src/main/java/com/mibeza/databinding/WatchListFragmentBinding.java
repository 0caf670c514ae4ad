/*
 * Inflates the watch-list fragment layout and wraps it in a holder that keeps the root, a progress
 * bar and an empty-state text. inflate() looks up seven required children in a fixed order and
 * throws, naming the first missing one, if any is absent. Only two of them are kept, and the rest
 * are only checked for presence.
 */
package com.mibeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;

public final class WatchListFragmentBinding {
    public final ConstraintLayout root;

    public final ProgressBar progressCircular;
    public final TextView textViewEmpty;

    public WatchListFragmentBinding(ConstraintLayout rootView, ProgressBar progressCircular, TextView textViewEmpty) {
        this.root = rootView;
        this.progressCircular = progressCircular;
        this.textViewEmpty = textViewEmpty;
    }

    /**
     * The layout is always inflated with attachToRoot false, so the caller must add root to a
     * parent itself; parent only supplies the layout parameters.
     */
    public static WatchListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_watch_list, parent, false);

        // Before each lookup, id is set to the view being checked, so the thrown message names
        // that view; for example, if rv_watchlist is missing, the message ends with its resource
        // name.
        int id = R.id.iv_back;
        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id)) != null) {
            id = R.id.progress_circular;
            ProgressBar progressCircular = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (progressCircular != null) {
                id = R.id.rv_watchlist;
                if (((RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id)) != null) {
                    id = R.id.text_view_empty;
                    TextView textViewEmpty = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (textViewEmpty != null) {
                        id = R.id.toolbar;
                        if (((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, id)) != null) {
                            id = R.id.toolbar_title;
                            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id)) != null) {
                                id = R.id.view;
                                // This lookup has no cast, so a view of any type with this id
                                // passes.
                                if (androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
                                    // The root is cast to ConstraintLayout with no check, so
                                    // another root type throws ClassCastException.
                                    return new WatchListFragmentBinding((ConstraintLayout) root, progressCircular, textViewEmpty);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
