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
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.data.repository.ViewTypeFactory;
import com.mibeza.model.Categoryinfo;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import java.util.Objects;

/**
 * View model for the paged items of one category. categoryId is passed to the factory to select
 * that category.
 */
public final class Viewtype7ViewModel extends v0 {

    public final ApiHolder repository;
    public final NetworkConnectivityChecker sessionManager;
    public final PreferenceStore settingsRepository;

    public final f0 pagedCategories;

    public Viewtype7ViewModel(
            ApiHolder apiHolder,
            o0 savedStateHandle,
            NetworkConnectivityChecker networkConnectivityChecker,
            PreferenceStore preferenceStore) {
        this.repository = apiHolder;
        this.sessionManager = networkConnectivityChecker;
        this.settingsRepository = preferenceStore;

        // Paged category items for the current category id, rebuilt from the saved-state value
        this.pagedCategories = (f0) u0.a(savedStateHandle.b("145", "h"), new androidx.arch.core.util.a() {
            @Override
            public final Object apply(Object input) {
                Viewtype7ViewModel model = Viewtype7ViewModel.this;
                ApiHolder repository = model.repository;
                // categoryId is read when apply runs, not at construction. A value assigned before
                // the next rebuild is the one the factory receives.
                String categoryId = model.categoryId;
                Objects.requireNonNull(repository);
                // Every call builds a fresh config and a factory bound to the current categoryId.
                m1 pagingConfig = new m1();
                ViewTypeFactory factory = new ViewTypeFactory(repository, categoryId);
                return com.google.firebase.perf.logging.b.f(androidx.lifecycle.p.a(new r0<>((Object) factory instanceof e2
                        ? new k1(factory) : new l1(factory, null), null, pagingConfig).f),
                        androidx.lifecycle.ViewModelKt.getViewModelScope(Viewtype7ViewModel.this));
            }
        });
    }
    /**
     * Field initializers run before the constructor body, so this is already set when the mapping
     * function is created.
     */
    public String categoryId = "";

    public final h0<Resource<Categoryinfo>> categoryState = new h0<>();
}
