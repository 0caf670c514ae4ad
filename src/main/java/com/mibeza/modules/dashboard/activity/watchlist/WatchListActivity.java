/*
 * Shows a watch list and handles deletes from it. onCreate inflates the layout, shows the toolbar,
 * wires the back button and gets WatchListViewModel. If the session reports a first login, it
 * shows the login dialog and stops; otherwise it launches the fetch coroutine and observes
 * watchlistData. Each delete arrives through onEvent, which queues the row with a shared
 * WatchListStateObserver and launches the delete coroutine in the view model scope.
 */
package com.mibeza.modules.dashboard.activity.watchlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.mibeza.ViewIds;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.WatchListFragmentBinding;
import com.mibeza.exoplayer.StateObserver;
import com.mibeza.modules.dashboard.activity.DashBoardClickListener;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListDeleteCoroutine;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListViewModel;
import com.mibeza.modules.dashboard.fragments.watchlist.WatchListWatchLaterCoroutine;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchLaterAdapter;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.utils.EventListener2;

import java.util.LinkedHashMap;

public final class WatchListActivity extends WatchListActivityBase implements EventListener2 {
    public static final int INITIAL_POSITION = 0;
    public WatchListFragmentBinding binding;
    /**
     * onEvent reads the row from items by position, so the adapter must be set before any delete.
     */
    public WatchLaterAdapter adapter;

    public PreferenceStore sessionManager;
    // Applies each delete result to the row being deleted; registered once
    public WatchListStateObserver deleteObserver;
    public WatchListViewModel viewModel;
    /**
     * Maps view ids to views already found by findCachedView; only non-null views are stored.
     */
    public LinkedHashMap viewCache;

    public WatchListActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * position must be the row's current index in the adapter. The row object, not the index, is
     * queued, so the result can find the row even after other rows move.
     */
    @Override
    public final void onEvent(String watchId, int position) {
        WatchListViewModel watchListViewModel = this.viewModel;
        if (watchListViewModel == null) {
            watchListViewModel = null;
        }
        WatchListViewModel deleteModel = watchListViewModel;
        // One observer for every delete: it queues the row, so each result is applied once, to its
        // own row.
        if (deleteObserver == null) {
            deleteObserver = new WatchListStateObserver(this, position);
            deleteModel.genericResult.observe(this, deleteObserver);
        }
        // The row is queued before the coroutine starts, so it is already in place when any result
        // for this delete arrives.
        deleteObserver.pending.add(adapter.items.get(position));
        // Runs in the view model scope, so the delete continues across configuration changes and
        // is cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(deleteModel),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new WatchListDeleteCoroutine(deleteModel, watchId, null).invokeSuspend(continuation));
    }

    /**
     * Shows a short toast; a null message shows nothing.
     */
    public final void showToast(String str) {
        if (str != null) {
            Toast.makeText(this, str, 0).show();
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    public final View findCachedView(int id) {
        LinkedHashMap viewCache = this.viewCache;
        View viewById = (View) viewCache.get(id);
        // On a cache miss it searches the hierarchy. A null result is not stored, so a view
        // missing now is searched for again on the next call.
        if (viewById == null) {
            viewById = findViewById(id);
            if (viewById != null) {
                viewCache.put(id, viewById);
            } else {
                viewById = null;
            }
        }
        return viewById;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and kept in binding so observers can reach the progress spinner.
        WatchListFragmentBinding watchListFragmentBindingInflate = WatchListFragmentBinding.inflate(getLayoutInflater(), null);
        this.binding = watchListFragmentBindingInflate;
        setContentView(watchListFragmentBindingInflate.root);
        ((Toolbar) findCachedView(ViewIds.toolbar)).setVisibility(View.VISIBLE);
        ((ImageView) findCachedView(ViewIds.iv_back)).setOnClickListener(new DashBoardClickListener(this, 3));
        this.viewModel = (WatchListViewModel) new ViewModelProvider(this).get(WatchListViewModel.class);
        // sessionManager is read only after super.onCreate, and by then the context listener
        // registered in the base class has run injection.
        PreferenceStore preferenceStore = this.sessionManager;
        WatchListViewModel watchListViewModel = null;
        if (preferenceStore == null) {
            preferenceStore = null;
        }
        // On a first login the method returns after showing the dialog, so no fetch starts and
        // watchlistData is not observed during this creation.
        if (preferenceStore.isFirstLogin()) {
            new LoginPopDialogFragment().show(getSupportFragmentManager(), "LoginDialog");
            return;
        }
        WatchListViewModel watchListViewModel2 = this.viewModel;
        if (watchListViewModel2 == null) {
            watchListViewModel2 = null;
        }
        WatchListViewModel fetchModel = watchListViewModel2;
        // Starts the fetch in the view model scope; its results reach the screen through
        // watchlistData, observed below with this activity as lifecycle owner.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(fetchModel),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new WatchListWatchLaterCoroutine(fetchModel).invokeSuspend(continuation));
        WatchListViewModel watchListViewModel3 = this.viewModel;
        if (watchListViewModel3 != null) {
            watchListViewModel = watchListViewModel3;
        }
        watchListViewModel.watchlistData.observe(this, new StateObserver(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After this, code that reads binding must handle null, as WatchListStateObserver does
        // before it touches the spinner.
        this.binding = null;
    }
}
