/*
 * Loads a list through a fragment-scoped ContinueWatchingViewModel and deletes single entries from
 * it. onCreateView inflates the layout by hand and throws with the resource name of the first
 * missing child. onViewCreated either shows the login dialog on first login and stops, or launches
 * the fetch job and observes continueWatchingData. onEvent starts a delete for one entry and
 * attaches a DeleteItemObserver, which reads this fragment's binding and adapter and shows a toast
 * through showToast. binding is null between onDestroyView and the next onCreateView.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.utils.Resource;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.ViewTypeHorizontalBinding;
import com.mibeza.modules.dashboard.fragments.watchlist.adapter.ContinueWatchingAdapter;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;
import com.mibeza.utils.EventListener2;

import java.util.LinkedHashMap;

import javax.inject.Inject;

public final class ContinueWatchingFragment extends HiltFragment implements EventListener2 {

    public static final int DEFAULT_INDEX = 0;

    public ViewTypeHorizontalBinding binding;
    public ContinueWatchingViewModel viewModel;
    public ContinueWatchingAdapter adapter;

    /**
     * Filled by the injection that HiltFragment.onAttach runs through ContinueWatchingInjector, so
     * it is set before onViewCreated reads it.
     */
    @Inject public PreferenceStore repository;

    //Used to maintain View instances when called for the second time
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_continue_watching, container, false);
        // The layout's root must be a LinearLayout; any other root type fails this cast with a
        // ClassCastException.
        LinearLayout root = (LinearLayout) view;
        // id always holds the view about to be looked up, so when a lookup fails it already names
        // that view; for example, a missing rl_visi leaves id at R.id.rl_visi and the exception
        // names rl_visi.
        int id = R.id.progress_circular;
        // Looks up each required child view; a missing one is reported by its resource name
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_circular);
        if (progressBar != null) {
            id = R.id.rl_visi;
            RelativeLayout rlVisi = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_visi);
            if (rlVisi != null) {
                id = R.id.rvContinueWatching;
                RecyclerView rvContinueWatching = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        R.id.rvContinueWatching);
                if (rvContinueWatching != null) {
                    id = R.id.tvNoData;
                    TextView tvNoData = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvNoData);
                    if (tvNoData != null) {
                        binding = new ViewTypeHorizontalBinding(root, root, progressBar, rlVisi, rvContinueWatching,
                                tvNoData);
                        return binding.getRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ContinueWatchingViewModel.class);

        // On first login only the dialog is shown: no fetch is launched and no observer is
        // attached for this view.
        if (repository.isFirstLogin()){
            LoginPopDialogFragment dialog = new LoginPopDialogFragment();
            dialog.show(getParentFragmentManager(), "LoginDialog");
            return;
        }

        // Loads the continue-watching list in the view model's coroutine scope
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContinueWatchingFetchJob(viewModel, null));

        try {
            // The observer is tied to the view's lifecycle, not the fragment's. Any exception
            // while registering it is only logged.
            viewModel.continueWatchingData.observe(getViewLifecycleOwner(), new androidx.lifecycle.m(this, 3));
        }catch (Exception e) {
            Log.e("continue", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Returns a cached child view, or on a miss searches the current view tree and caches only
     * non-null hits. It returns null when the fragment has no view or the id is not found. The
     * cache is cleared in onDestroyView because its views belong to the old tree.
     */
    public View getCachedView(int id) {
        LinkedHashMap<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this may
     * only be called while attached.
     */
    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEvent(@NonNull String resultId, int position) {
        // Drop the observers of earlier deletes and the result they handled, so only this delete's
        // result reaches only this position ("EMPTY" is ignored by the observers).
        viewModel.genericResult.removeObservers(getViewLifecycleOwner());
        // LiveData hands its current value to an observer as soon as the observer is attached and
        // active. Resetting to EMPTY first keeps the new observer from acting on the previous
        // delete's SUCCESS and removing a second item.
        viewModel.genericResult.setValue(new Resource<>("EMPTY", null, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContinueWatchingDeleteJob(viewModel, resultId, null));
        // The observer carries the tapped position.
        viewModel.genericResult.observe(getViewLifecycleOwner(), new DeleteItemObserver(this, position));
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cached views belong to the destroyed tree; clearing them makes getCachedView look up the
        // next view's children afresh.
        viewCache.clear();
        binding = null;
    }


}
