package com.mibeza.modules.dashboard.activity.watchlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.mibeza.databinding.WatchListFragmentBinding;
import com.mibeza.model.GenericResponse;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchLaterAdapter;
import com.mibeza.utils.Resource;

/**
 * Applies delete results to the watch list screen, in order, to the rows that WatchListActivity
 * queues in pending at each delete.
 */
public final class WatchListStateObserver implements Observer {

    public final WatchListActivity activity;
    public int position;
    // The rows of the deletes in progress, oldest first; each result takes the oldest one
    public final java.util.ArrayDeque<Object> pending = new java.util.ArrayDeque<>();

    public WatchListStateObserver(WatchListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    // Handles the result of removing an item from the watch list.
    @Override
    public final void onChanged(Object obj) {
        View view;
        WatchLaterAdapter watchLaterAdapter;
        Resource resource = (Resource) obj;
        WatchListActivity watchListActivity = this.activity;
        int position = this.position;
        int initialPosition = WatchListActivity.INITIAL_POSITION;
        String status = resource.status;
        ProgressBar progressBar = null;
        // hashCode only narrows the branch, and equals confirms the status. Any status other than
        // these three does nothing.
        switch (status.hashCode()) {
            case -1149187101:
                if (status.equals("SUCCESS")) {
                    GenericResponse data = (GenericResponse) resource.data;
                    WatchListFragmentBinding watchListFragmentBinding = watchListActivity.binding;
                    if (watchListFragmentBinding != null) {
                        view = watchListFragmentBinding.progressCircular;
                    } else {
                        view = null;
                    }
                    // 8 is View.GONE. The spinner is hidden once the delete succeeds, and only
                    // while the binding still exists.
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    WatchLaterAdapter watchLaterAdapter2 = watchListActivity.adapter;
                    if (watchLaterAdapter2 == null) {
                        watchLaterAdapter = null;
                    } else {
                        watchLaterAdapter = watchLaterAdapter2;
                    }
                    // Finds the row of this delete wherever it now is; -1 when it is gone, and
                    // then nothing is removed.
                    position = watchLaterAdapter.items.indexOf(pending.poll());
                    if (position >= 0) {
                        watchLaterAdapter.items.remove(position);
                        watchLaterAdapter.notifyItemRemoved(position);
                    }
                    // Shows the response's data text. Nothing is shown when the response or its
                    // text is null.
                    watchListActivity.showToast(data != null ? data.getData() : null);
                    break;
                }
                break;
            case 66247144:
                if (status.equals("ERROR")) {
                    pending.poll();
                    // The spinner is hidden, then the error text is shown in a toast exactly as
                    // it is.
                    WatchListFragmentBinding errorBinding = watchListActivity.binding;
                    View errorView = errorBinding != null ? errorBinding.progressCircular : null;
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    watchListActivity.showToast(resource.message);
                }
                break;
            case 1054633244:
                if (status.equals("LOADING")) {
                    WatchListFragmentBinding watchListFragmentBinding2 = watchListActivity.binding;
                    if (watchListFragmentBinding2 != null) {
                        progressBar = watchListFragmentBinding2.progressCircular;
                    }
                    if (progressBar != null) {
                        // 0 is View.VISIBLE. The spinner is shown only while the binding still
                        // exists.
                        progressBar.setVisibility(0);
                        break;
                    }
                }
                break;
        }
    }
}
