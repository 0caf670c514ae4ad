/*
 * Shows a category's content in a RecyclerView with a vertical LinearLayoutManager. onViewCreated
 * copies the category id from the arguments onto a fragment-scoped view model, starts
 * Viewtype2FetchJob, and observes viewModel.categories with the view's lifecycle owner.
 * onDestroyView then releases the binding and cached views, and cancels the carousel timer if one
 * exists.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.FragmentViewTypeBinding;
import com.mibeza.exoplayer.StateObserver2;

import java.util.LinkedHashMap;

import javax.inject.Inject;

public final class Viewtype2Fragment extends HiltFragmentBase {

    public static final int DEFAULT_INDEX = 0;
    public int selectedIndex, retainedIndex;
    public Viewtype2ViewModel viewModel;

    @Inject
    public PreferenceStore repository;
    public FragmentViewTypeBinding binding;

    /**
     * Stays empty when the fragment has no arguments; with arguments but no "categoryName" key,
     * String.valueOf turns the null into the text "null".
     */
    public String categoryName = "";

    // The carousel's auto-advance timer, cancelled with the view
    public java.util.Timer carouselTimer;

    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public Viewtype2Fragment() { }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentViewTypeBinding.inflate(inflater, container);
        return binding.root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on binding is null, so any later use must check it first, as onViewCreated
        // does before setting the layout manager.
        binding = null;
        viewCache.clear();
        if (carouselTimer != null) {
            carouselTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) returns the same instance across view recreations, so a
        // recreated view launches another fetch on the existing view model.
        viewModel =  new ViewModelProvider(this).get(Viewtype2ViewModel.class);
        if (getArguments() != null){
            requireArguments().getString("viewType");
            String id = String.valueOf(requireArguments().getString("categoryID"));
            categoryName = String.valueOf(requireArguments().getString("categoryName"));
            viewModel.categoryId = id;
        }
        // Loads the category content in the view model's coroutine scope
        new Viewtype2FetchJob(viewModel).launch();

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        // vertical orientation
        layoutManager1.setOrientation(1);
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if(recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager1);
        }
        // Because it is bound to the view lifecycle, the observer is removed when the view is
        // destroyed, so recreating the view does not stack observers.
        viewModel.categories.observe(getViewLifecycleOwner(), new StateObserver2(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
