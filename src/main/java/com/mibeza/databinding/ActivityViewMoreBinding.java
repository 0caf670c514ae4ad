/*
 * Inflates the view-more layout and looks up five required children in a fixed order, returning a
 * binding only when all are found; the first missing one aborts inflation with a
 * NullPointerException naming its id.
 */
package com.mibeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;

/**
 * View binding of activity_view_more.
 */
public final class ActivityViewMoreBinding {
    public final LinearLayout root;
    public final Button buttonRetry;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView textViewEmpty;
    public final TextView textViewError;

    /**
     * The public constructor performs no checks, so only inflate guarantees non-null fields.
     */
    public ActivityViewMoreBinding(LinearLayout root, Button buttonRetry, ProgressBar progressBar,
            RecyclerView recyclerView, TextView textViewEmpty, TextView textViewError) {
        this.root = root;
        this.buttonRetry = buttonRetry;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textViewEmpty = textViewEmpty;
        this.textViewError = textViewError;
    }

    public static ActivityViewMoreBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_view_more, null, false);
        // id is reassigned before each lookup so that, on failure, it still holds the id that came
        // back null; if progress_bar is absent, the chain falls through with id equal to
        // R.id.progress_bar.
        int id = R.id.button_retry;
        // findChildViewById searches below the root view and returns null, not an exception, when
        // no view has the id.
        Button buttonRetry = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (buttonRetry != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.text_view_empty;
                    TextView textViewEmpty = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (textViewEmpty != null) {
                        id = R.id.text_view_error;
                        TextView textViewError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (textViewError != null) {
                            // The root cast throws ClassCastException if the layout's root element
                            // is not a LinearLayout.
                            return new ActivityViewMoreBinding((LinearLayout) view, buttonRetry, progressBar,
                                    recyclerView, textViewEmpty, textViewError);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name, ending in "id/text_view_error" when that
        // view is the one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
