/*
 * Turns a delete result for WatchListFragment into UI changes. LOADING shows progressCircular.
 * ERROR hides it and toasts the message. SUCCESS hides it, removes the entry at the stored
 * position from the WatchLaterAdapter and toasts the response data. Any other status falls to the
 * default branch and changes nothing.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.mibeza.databinding.WatchListFragmentBinding;
import com.mibeza.model.GenericResponse;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchLaterAdapter;
import com.mibeza.utils.Resource;

public final class WatchListObserver implements Observer {
    public final WatchListFragment fragment;
    public final int position;

    @Override
    public final void onChanged(Object obj) {
        WatchListFragment fragment = this.fragment;
        int position = this.position;
        Resource resource = (Resource) obj;
        int defaultIndex = WatchListFragment.DEFAULT_INDEX;
        switch (resource.status) {
            case "LOADING": {
                WatchListFragmentBinding binding = fragment.binding;
                // A null binding, once the view is gone, leaves the progress bar untouched.
                ProgressBar progressBar = binding != null ? binding.progressCircular : null;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
            case "ERROR": {
                WatchListFragmentBinding binding = fragment.binding;
                View progressView = binding != null ? binding.progressCircular : null;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                // showToast receives the message as is; what it does with null is up to
                // WatchListFragment.
                fragment.showToast(resource.message);
                break;
            }
            case "SUCCESS": {
                GenericResponse response = (GenericResponse) resource.data;
                WatchListFragmentBinding binding = fragment.binding;
                View progressView = binding != null ? binding.progressCircular : null;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                WatchLaterAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    adapter = null;
                }
                // Drop the removed entry from the list if it is still there
                if (adapter.items.size() > position) {
                    // The removal runs only while position is below the size. For example, with
                    // two items and position 2, nothing is removed because an earlier change
                    // already shortened the list.
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                // A null response passes null to showToast instead of reading getData().
                fragment.showToast(response != null ? response.getData() : null);
                break;
            }
            default:
                break;
        }
    }

    public WatchListObserver(WatchListFragment watchListFragment, int i) {
        this.fragment = watchListFragment;
        this.position = i;
    }
}
