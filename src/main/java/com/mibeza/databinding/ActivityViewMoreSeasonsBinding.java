/*
 * Inflates the seasons view-more layout and requires its back icon and its list; a missing one
 * aborts with a NullPointerException naming that id.
 */
package com.mibeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;

/**
 * View binding of activity_view_more_seasons.
 */
public final class ActivityViewMoreSeasonsBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final RecyclerView rvSeasonsMore;

    /**
     * The public constructor skips the checks that inflate makes.
     */
    public ActivityViewMoreSeasonsBinding(LinearLayout root, ImageView ivBack, RecyclerView rvSeasonsMore) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvSeasonsMore = rvSeasonsMore;
    }

    public static ActivityViewMoreSeasonsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_view_more_seasons, null, false);
        // id follows each lookup, so if iv_back is found but rvSeasonsMore is not, the error names
        // rvSeasonsMore.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.rvSeasonsMore;
            RecyclerView rvSeasonsMore = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (rvSeasonsMore != null) {
                // The root is cast to LinearLayout, so any other root element type throws
                // ClassCastException.
                return new ActivityViewMoreSeasonsBinding((LinearLayout) view, ivBack, rvSeasonsMore);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
