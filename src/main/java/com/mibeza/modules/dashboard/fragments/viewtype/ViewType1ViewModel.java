package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.lifecycle.f0;
import androidx.lifecycle.h0;
import androidx.lifecycle.o0;
import androidx.lifecycle.u0;
import androidx.lifecycle.v0;
import androidx.paging.e2;
import androidx.paging.k1;
import androidx.paging.l1;
import androidx.paging.m1;
import androidx.paging.r0;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.ItemViewTypeFactory;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.HomeDataResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import java.util.Objects;

/**
 * View model for the paged home feed. The three collaborators are stored exactly as the
 * constructor receives them.
 */
public final class ViewType1ViewModel extends v0 {

    public final ApiHolder repository;
    public final NetworkConnectivityChecker sessionManager;
    public final PreferenceStore settingsRepository;

    public final f0 pagedHome;

    public ViewType1ViewModel(
            ApiHolder apiHolder,
            o0 savedStateHandle,
            NetworkConnectivityChecker networkConnectivityChecker,
            PreferenceStore preferenceStore) {
        this.repository = apiHolder;
        this.sessionManager = networkConnectivityChecker;
        this.settingsRepository = preferenceStore;

        // Paged home feed, rebuilt from the saved-state value
        pagedHome = (f0) u0.a(savedStateHandle.b("145", "h"), new androidx.arch.core.util.a() {
            @Override
            public final Object apply(Object input) {
                ApiHolder repository = ViewType1ViewModel.this.repository;
                // Throws NullPointerException here if the view model was built with a null
                // ApiHolder, before any paging object exists.
                Objects.requireNonNull(repository);
                // Every call builds a new config and factory, so nothing from an earlier paging
                // stream is reused.
                m1 pagingConfig = new m1();
                ItemViewTypeFactory factory = new ItemViewTypeFactory(repository);
                // The factory's type picks the wrapper: an e2 instance goes to k1, and anything
                // else goes to l1 with a null second argument.
                return com.google.firebase.perf.logging.b.f(androidx.lifecycle.p.a(new r0<>((Object) factory instanceof e2
                        ? new k1(factory) : new l1(factory, null), null, pagingConfig).f),
                        androidx.lifecycle.ViewModelKt.getViewModelScope(ViewType1ViewModel.this));
            }
        });
    }


    /**
     * This is final, so every reader gets the same holder for the view model's whole lifetime.
     */
    public final h0<Resource<HomeDataResponse>> homeState = new h0<>();
}
