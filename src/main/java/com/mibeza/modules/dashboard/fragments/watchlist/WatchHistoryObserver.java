/*
 * Turns one delete result delivered to WatchHistoryFragment into UI changes. LOADING shows the
 * progress view. ERROR hides it and toasts the message. SUCCESS hides it, removes the entry at the
 * stored position and toasts the response data. Any other status is ignored, including the EMPTY
 * value the fragment sets before each delete.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.mibeza.model.GenericResponse;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchlistAdapter;
import com.mibeza.utils.Resource;

public final class WatchHistoryObserver implements Observer {
    public final WatchHistoryFragment fragment;
    public final int position;

    @Override
    public final void onChanged(Object obj) {
        WatchHistoryFragment fragment = this.fragment;
        int position = this.position;
        Resource resource = (Resource) obj;
        int defaultIndex = WatchHistoryFragment.DEFAULT_INDEX;
        switch (resource.status) {
            case "LOADING": {
                androidx.browser.customtabs.f binding = fragment.binding;
                // The binding's c field is read as a ProgressBar. A null binding after
                // onDestroyView skips the visibility change.
                ProgressBar progressBar = binding != null ? (ProgressBar) binding.c : null;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
            case "ERROR":
                View errorView = fragment.binding != null ? (ProgressBar) fragment.binding.c : null;
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                // A null message produces no toast because showToast ignores null.
                fragment.showToast(resource.message);
                break;
            case "SUCCESS": {
                GenericResponse response = (GenericResponse) resource.data;
                androidx.browser.customtabs.f binding = fragment.binding;
                View progressView = binding != null ? (ProgressBar) binding.c : null;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                WatchlistAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    adapter = null;
                }
                // Drop the removed entry from the list if it is still there
                if (adapter.items.size() > position) {
                    // Removing from items first and then calling notifyItemRemoved keeps the
                    // RecyclerView in step with the list. For example, with three items and
                    // position 1, the entry at index 1 goes and the last item moves to index 1.
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                adapter.items.size();
                // A null response or null data shows no toast.
                fragment.showToast(response != null ? response.getData() : null);
                break;
            }
            default:
                break;
        }
    }

    public WatchHistoryObserver(WatchHistoryFragment watchHistoryFragment, int i) {
        this.fragment = watchHistoryFragment;
        this.position = i;
    }
}
