package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.mibeza.modules.dashboard.adapter.HomeCategoryAdapter;

/**
 * Forwards each emission to the adapter together with the fragment's lifecycle. A value that is
 * not a PagingData throws ClassCastException at the cast.
 */
public final class PagingDataObserver implements Observer {
    public final HomeCategoryAdapter adapter;

    public final ViewType1Fragment fragment;

    public PagingDataObserver(HomeCategoryAdapter adapter, ViewType1Fragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object pagingData) {
        adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), (PagingData) pagingData);
    }
}
