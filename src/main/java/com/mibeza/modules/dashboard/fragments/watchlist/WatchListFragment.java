/*
 * Loads a watch list through a fragment-scoped WatchListViewModel and deletes single entries from
 * it. The view model is fetched in onCreateView. onViewCreated either shows the login dialog on
 * first login and stops, or launches WatchListCoroutine and observes watchlistData with the view's
 * lifecycle. onEvent resets genericResult, launches WatchListDeleteCoroutine and attaches a
 * WatchListObserver that carries the tapped position. onDestroyView drops the binding and cached
 * views.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mibeza.utils.Resource;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.WatchListFragmentBinding;
import com.mibeza.exoplayer.ViewStateObserver;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchLaterAdapter;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.utils.EventListener2;

import java.util.LinkedHashMap;

import javax.inject.Inject;

public final class WatchListFragment extends WatchListFragmentBase implements EventListener2 {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Read in onViewCreated without a null check, so it must be injected before the view is
     * created.
     */
    @Inject public PreferenceStore sessionRepository;
    public WatchLaterAdapter adapter;
    public WatchListFragmentBinding binding;
    public WatchListViewModel viewModel;
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public WatchListFragment() { }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Taken in onCreateView, so it is ready before onViewCreated and onEvent use it;
        // ViewModelProvider(this) returns the same instance when the view is recreated.
        viewModel =  new ViewModelProvider(this).get(WatchListViewModel.class);
        binding = WatchListFragmentBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On first login nothing is loaded and no observer is attached for this view.
        if (sessionRepository.isFirstLogin()){
            LoginPopDialogFragment dialog = new LoginPopDialogFragment();
            dialog.show(getParentFragmentManager(), "LoginDialog");
            return;
        }

        // Loads the watch list in the view model's coroutine scope
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WatchListCoroutine(viewModel, null));
        viewModel.watchlistData.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 5));
    }

    @Override
    public void onEvent(@NonNull String resultId, int position) {
        // Drop the observers of earlier deletes and the result they handled, so only this delete's
        // result reaches only this position ("EMPTY" is ignored by the observers).
        viewModel.genericResult.removeObservers(getViewLifecycleOwner());
        // LiveData delivers its current value to an observer when the observer becomes active, so
        // this reset keeps the new WatchListObserver from seeing the previous delete's result.
        viewModel.genericResult.setValue(new Resource<>("EMPTY", null, null));
        // Each delete launches its own job and attaches an observer that carries the tapped
        // position.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WatchListDeleteCoroutine(viewModel, resultId, null));
        viewModel.genericResult.observe(getViewLifecycleOwner(), new WatchListObserver(this, position));
    }

    /**
     * Returns a child of the current view and caches hits by id, as ContinueWatchingFragment does.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findCachedViewById(int id) {
        // A miss is looked up in the current view tree, and only non-null hits are cached; the
        // result is null when there is no view or no match. The cast is unchecked, so asking for
        // the wrong T fails with a ClassCastException where the caller assigns the result.
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return (T) view;
    }

    public void showToast(String message) {
        // A null message shows no toast; requireContext still throws if the fragment is detached.
        if (message != null) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }

    }
}
