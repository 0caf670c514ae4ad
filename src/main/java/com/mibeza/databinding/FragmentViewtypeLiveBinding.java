/*
 * Holds the live view-type fragment's root, progress bar and list, passed in already found.
 */
package com.mibeza.databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_viewtype_live (ViewType8Fragment binds them by hand).
 */
public final class FragmentViewtypeLiveBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Each parameter has its own type, so arguments cannot be swapped without a compile error.
     */
    public FragmentViewtypeLiveBinding(ConstraintLayout root, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
