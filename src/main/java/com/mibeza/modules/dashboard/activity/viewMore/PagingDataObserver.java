package com.mibeza.modules.dashboard.activity.viewMore;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.paging.n1;
import androidx.paging.q1;

import com.mibeza.modules.dashboard.adapter.EightItemAdapter;
import com.mibeza.modules.dashboard.adapter.PhotoAdapter;
import com.mibeza.modules.dashboard.fragments.viewtype.ViewType7Fragment;

/**
 * One observer class serves two screens, and type decides which adapter and owner casts apply.
 */
public final class PagingDataObserver implements Observer {
    public final int type;
    public final q1 adapter;
    public final Object owner;

    public PagingDataObserver(q1 adapter, Object owner, int type) {
        this.type = type;
        this.adapter = adapter;
        this.owner = owner;
    }

    // Submits each new page of data to the adapter, bound to the owner's lifecycle.
    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            // Type 0 requires a PhotoAdapter and a ViewMoreActivity owner; any mismatch throws
            // ClassCastException.
            case 0:
                PhotoAdapter photoAdapter = (PhotoAdapter) this.adapter;
                ViewMoreActivity viewMoreActivity = (ViewMoreActivity) this.owner;
                n1 pagingData = (n1) obj;
                int defaultValue = ViewMoreActivity.DEFAULT_VALUE;
                photoAdapter.B(viewMoreActivity.e_3, pagingData);
                return;
            // Any other type expects an EightItemAdapter owned by a ViewType7Fragment, and it
            // passes the fragment's own lifecycle.
            default:
                EightItemAdapter eightItemAdapter = (EightItemAdapter) this.adapter;
                Fragment fragment = (ViewType7Fragment) this.owner;
                n1 pagingData2 = (n1) obj;
                int defaultViewId = ViewType7Fragment.DEFAULT_VIEW_ID;
                eightItemAdapter.B(fragment.getLifecycle(), pagingData2);
                return;
        }
    }
}
