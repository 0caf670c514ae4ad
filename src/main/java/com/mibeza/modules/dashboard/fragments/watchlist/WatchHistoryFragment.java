/*
 * Shows the watch-history screen. It binds the layout's progress bar, list and empty-text views by
 * hand. It then either opens a login dialog on first login or observes the view model's history
 * data. Deleting an entry goes through onEvent: it starts a delete in the view model's scope and
 * attaches a WatchHistoryObserver carrying the tapped position. That observer then drives the
 * progress bar and the list from the result.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.utils.Resource;
import javax.inject.Inject;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.modules.dashboard.activity.DashBoardObserver;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchlistAdapter;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.utils.EventListener2;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class WatchHistoryFragment extends WatchHistoryFragmentBase implements EventListener2 {
    public static final int DEFAULT_INDEX = 0;
    public LinkedHashMap cache = new LinkedHashMap();

    public androidx.browser.customtabs.f binding;
    public WatchlistAdapter adapter;
    public WatchHistoryViewModel viewModel;

    @Inject public PreferenceStore repository;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The provider uses getDefaultViewModelProviderFactory(), which the base class wraps with
        // Hilt's factory. It hands back the same instance for this fragment across view
        // recreation.
        this.viewModel = new ViewModelProvider(this).get(WatchHistoryViewModel.class);
        View view = inflater.inflate(R.layout.fragment_watch_history, container, false);
        // missingId names the view currently being looked up, so the exception reports the first
        // absent one. For example, if the progress bar exists but the list does not, the chain
        // falls through with missingId set to rv_watchlist.
        int missingId = R.id.progress_circular;
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_circular);
        if (progressBar != null) {
            missingId = R.id.rv_watchlist;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_watchlist);
            if (recyclerView != null) {
                missingId = R.id.text_view_empty;
                TextView emptyView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_empty);
                if (emptyView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new androidx.browser.customtabs.f(root, progressBar, recyclerView, emptyView);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding makes the observers' null checks skip view updates once the view is
        // destroyed.
        this.binding = null;
        this.cache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // repository is filled by the base class in onAttach, which the fragment lifecycle runs
        // before this method.
        if (this.repository.isFirstLogin()) {
            // On first login, no history observer is registered for this view.
            new LoginPopDialogFragment().show(getParentFragmentManager(), "LoginDialog");
        } else {
            WatchHistoryViewModel watchHistoryViewModel = this.viewModel;
            if (watchHistoryViewModel == null) {
                watchHistoryViewModel = null;
            }
            // The observer is bound to the view lifecycle, so it is removed at onDestroyView and
            // registered again on the next onViewCreated.
            watchHistoryViewModel.watchHistoryData.observe(getViewLifecycleOwner(), new DashBoardObserver(this, 1));
        }
    }


    public final void showToast(String message) {
        if (message != null) {
            // A null message shows nothing. requireContext() throws if the fragment is not
            // attached.
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public final void onEvent(String value, int position) {
        WatchHistoryViewModel watchHistoryViewModel = this.viewModel;
        if (watchHistoryViewModel == null) {
            watchHistoryViewModel = null;
        }
        Objects.requireNonNull(watchHistoryViewModel);
        // Drop the observers of earlier deletes and the result they handled, so only this delete's
        // result reaches only this position ("EMPTY" is ignored by the observers).
        watchHistoryViewModel.genericResult.removeObservers(getViewLifecycleOwner());
        watchHistoryViewModel.genericResult.setValue(new Resource<>("EMPTY", null, null));
        // The delete for value runs in viewModelScope, so it keeps going across view recreation
        // until the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(watchHistoryViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WatchHistoryDeleteFetch(watchHistoryViewModel, value, null));
        WatchHistoryViewModel watchHistoryViewModel2 = this.viewModel;
        if (watchHistoryViewModel2 == null) {
            watchHistoryViewModel2 = null;
        }
        // This observer is registered after EMPTY was set, so LiveData's first delivery to it is
        // EMPTY rather than an earlier delete's result. Its position is fixed now and checked
        // against the list size when SUCCESS arrives.
        watchHistoryViewModel2.genericResult.observe(getViewLifecycleOwner(), new WatchHistoryObserver(this, position));
    }
}
