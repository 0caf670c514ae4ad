package com.mibeza.modules.dashboard.activity.viewMore;

import androidx.arch.core.util.Function;
import androidx.lifecycle.p;
import androidx.paging.e2;
import androidx.paging.k1;
import androidx.paging.l1;
import androidx.paging.m1;
import androidx.paging.r0;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.ViewMoreFactory;

public final class ViewMorePagingFunction<I, O> implements Function {
    public final ViewMoreViewModel viewModel;
    public final ViewMoreActivity activity;

    public ViewMorePagingFunction(ViewMoreViewModel viewMoreViewModel, ViewMoreActivity viewMoreActivity) {
        this.viewModel = viewMoreViewModel;
        this.activity = viewMoreActivity;
    }

    // Builds a paged live data stream for the current seasons id and sort key, cached in the view model scope.
    @Override
    public final Object apply(Object obj) {
        // The trigger value itself is unused. seasonsId and sortKey are read from the view model
        // on each call, so set them before the trigger changes.
        String str = (String) obj;
        ViewMoreViewModel viewMoreViewModel = this.viewModel;
        ApiHolder repository = viewMoreViewModel.repository;
        String seasonsId = viewMoreViewModel.seasonsId;
        String sortKey = viewMoreViewModel.sortKey;
        ViewMoreActivity viewMoreActivity = this.activity;
        m1 pagingConfig = new m1();
        // A fresh factory and pager are built on every call, so pages from an earlier stream are
        // not reused.
        ViewMoreFactory factory = new ViewMoreFactory(repository, seasonsId, sortKey, viewMoreActivity);
        return com.google.firebase.perf.logging.b.f(p.a(new r0<>((Object) factory instanceof e2 ? new k1(factory)
                : new l1(factory, null), null, pagingConfig).f), androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel));
    }
}
