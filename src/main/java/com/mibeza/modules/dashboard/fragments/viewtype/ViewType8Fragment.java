/*
 * Fragment that inflates a layout holding a progress bar and a list and binds it by hand. On view
 * creation it gets a Viewtype8ViewModel and starts a Viewtype8LiveFeedDataFetch for it. It also
 * observes liveFeedState with a StateObserver2 for the view's lifecycle. The binding and a view-id
 * cache live between onCreateView and onDestroyView, which clears both.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.FragmentViewtypeLiveBinding;
import com.mibeza.exoplayer.StateObserver2;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class ViewType8Fragment extends ViewType8FragmentBase {
    public FragmentViewtypeLiveBinding binding;

    public Viewtype8ViewModel viewModel;

    public PreferenceStore settingsRepository;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(com.mibeza.R.layout.fragment_viewtype_live, container, false);
        // viewId names the lookup about to run, so the exception below reports the first missing
        // child; a found progress bar with a missing list reports rvFragmnetViewTypeVertical.
        int viewId = com.mibeza.R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root,
                com.mibeza.R.id.progress_bar);
        if (progressBar != null) {
            viewId = com.mibeza.R.id.rvFragmnetViewTypeVertical;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                    com.mibeza.R.id.rvFragmnetViewTypeVertical);
            if (recyclerView != null) {
                // Assumes the layout root is a ConstraintLayout; any other root throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) root;
                this.binding = new FragmentViewtypeLiveBinding(
                        layout,
                        progressBar,
                        recyclerView);
                return layout;
            }
        }

        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        viewCache.clear();  // Clear the cached views when the view is destroyed
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the base class's getDefaultViewModelProviderFactory, which returns Hilt's fragment
        // factory, and scopes the view model to this fragment.
        viewModel = new ViewModelProvider(this).get(Viewtype8ViewModel.class);

        String viewType = "";
        String categoryID = "";
        String categoryName = "";

        // Read only when a bundle exists; Bundle.getString yields null for a missing key.
        if (getArguments() != null) {
            viewType = requireArguments().getString("viewType");
            categoryID = requireArguments().getString("categoryID");
            categoryName = requireArguments().getString("categoryName");
        }

        Viewtype8ViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            viewModel = null;
        }

        // Throws NullPointerException when no view model was obtained, before any fetch is
        // launched.
        Objects.requireNonNull(viewModel);
        Log.d("category", "category");

        new Viewtype8LiveFeedDataFetch(viewModel).launch();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // 1 is LinearLayoutManager.VERTICAL.
        mLayoutManager.setOrientation(1);

        // Uses the binding made in onCreateView; the list gets its layout manager only when the
        // binding is present.
        FragmentViewtypeLiveBinding currentBinding = this.binding;
        RecyclerView recyclerView = null;
        if (currentBinding != null) {
            recyclerView = currentBinding.recyclerView;
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
        }

        Viewtype8ViewModel observedModel = this.viewModel;
        if (observedModel == null) {
            observedModel = null;
        }

        // Tied to the view lifecycle, so observation stops at onDestroyView and a new observer is
        // added with the next view.
        observedModel.liveFeedState.observe(getViewLifecycleOwner(), new StateObserver2(this, 4));
    }

    public ViewType8Fragment() {
        super();
    }

    /**
     * Maps view ids to views found under getView(); emptied in onDestroyView so lookups after a
     * rebuild search the new hierarchy.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view for id, otherwise searches the current root and caches only a
     * non-null hit; with no root or no match it returns null and caches nothing.
     */
    public final View getCachedView(int id) {
        View cachedView = (View) viewCache.get(id);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                cachedView = rootView.findViewById(id);
                if (cachedView != null) {
                    viewCache.put(id, cachedView);
                    return cachedView;
                }
            }

            cachedView = null;
        }
        return cachedView;
    }
}
