/*
 * Passes each PagingData value from an observed LiveData to a paging adapter, using the fixed type
 * to decide which classes the stored adapter and owner are cast to. Type 0 means a PhotoAdapter
 * owned by ViewMoreActivity, and any other value means an EightItemAdapter owned by
 * ViewType7Fragment. A wrong pairing fails with a ClassCastException on the first emission, not at
 * construction.
 */
package com.mibeza.modules.dashboard.activity.viewMore;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import com.mibeza.modules.dashboard.adapter.EightItemAdapter;
import com.mibeza.modules.dashboard.adapter.PhotoAdapter;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType7Fragment;

public final class PagingDataObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the activity case, anything else for the fragment
     * case.
     */
    public final int type;
    public final PagingDataAdapter adapter;
    public final Object owner;

    public PagingDataObserver(PagingDataAdapter adapter, Object owner, int type) {
        this.type = type;
        this.adapter = adapter;
        this.owner = owner;
    }

    // Submits each new page of data to the adapter, bound to the owner's lifecycle.
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                PhotoAdapter photoAdapter = (PhotoAdapter) this.adapter;
                ViewMoreActivity viewMoreActivity = (ViewMoreActivity) this.owner;
                PagingData pagingData = (PagingData) obj;
                int defaultValue = ViewMoreActivity.DEFAULT_VALUE;
                // submitData runs in the activity lifecycle's scope, and a new PagingData replaces
                // the previous one.
                photoAdapter.submitData(viewMoreActivity.getLifecycle(), pagingData);
                return;
            default:
                EightItemAdapter eightItemAdapter = (EightItemAdapter) this.adapter;
                Fragment fragment = (ViewType7Fragment) this.owner;
                PagingData pagingData2 = (PagingData) obj;
                int defaultViewId = ViewType7Fragment.DEFAULT_VIEW_ID;
                // Uses the fragment's view lifecycle, not the fragment's own, so submission stops
                // when the view is destroyed; getViewLifecycleOwner throws if no view exists.
                eightItemAdapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), pagingData2);
                return;
        }
    }
}
