package com.mibeza.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_search (SearchFragment): progress, result list, search box and empty text.
 * The minifier had merged it with viewtype_eight_item's binding under the name EightItemBinding.
 */
public final class FragmentSearchBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView rvSeach;
    public final SearchView searchView;
    public final TextView textViewEmpty;

    public FragmentSearchBinding(ConstraintLayout rootView, ProgressBar progressBar, RecyclerView rvSeach, SearchView searchView, TextView textViewEmpty) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvSeach = rvSeach;
        this.searchView = searchView;
        this.textViewEmpty = textViewEmpty;
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
