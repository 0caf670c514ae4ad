/*
 * Reacts to one delete request's result for a fixed adapter position. LOADING shows the fragment's
 * progress bar. ERROR hides it and toasts the message. SUCCESS hides it, removes the item at that
 * position from the adapter and toasts the response's data text. The fragment creates one observer
 * per onEvent call, after removing the earlier ones.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.mibeza.model.GenericResponse;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.ContinueWatchingAdapter;
import com.mibeza.utils.Resource;

public final class DeleteItemObserver implements Observer {

    public final ContinueWatchingFragment fragment;
    public final int position;

    public DeleteItemObserver(ContinueWatchingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object o) {
        // Observer is used without a type argument, so the value arrives as Object and is cast to
        // the type genericResult holds.
        Resource<GenericResponse> resource = (Resource<GenericResponse>) o;
        // A status other than the three cases, such as the "EMPTY" the fragment sets before each
        // delete, matches no case and changes nothing.
        switch (resource.status) {
            case "SUCCESS": {
                GenericResponse genericResponse = resource.data;
                ProgressBar progressBar = (ProgressBar) fragment.binding.extraView;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ContinueWatchingAdapter adapter = fragment.adapter;
                // Removes only while position is still in range: with three items, position 2 is
                // removed, but with two items left it is skipped.
                if (adapter.items.size() > position) {
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                String message = genericResponse != null ? genericResponse.getData() : null;
                fragment.showToast(message);
                break;
            }
            case "ERROR": {
                ProgressBar progressBar = fragment.binding != null ? (ProgressBar) fragment.binding.extraView : null;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                fragment.showToast(resource.message);
                break;
            }
            case "LOADING": {
                ProgressBar progressBar = (ProgressBar) fragment.binding.extraView;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

}
