package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.lifecycle.i0;
import androidx.paging.n1;

import com.mibeza.modules.dashboard.adapter.HomeCategoryAdapter;

/**
 * Forwards each emission to the adapter together with the fragment's lifecycle. A value that is
 * not an n1 throws ClassCastException at the cast.
 */
public final class PagingDataObserver implements i0 {
    public final HomeCategoryAdapter adapter;

    public final ViewType1Fragment fragment;

    public PagingDataObserver(HomeCategoryAdapter adapter, ViewType1Fragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void d(Object pagingData) {
        adapter.B(fragment.getLifecycle(), (n1) pagingData);
    }
}
