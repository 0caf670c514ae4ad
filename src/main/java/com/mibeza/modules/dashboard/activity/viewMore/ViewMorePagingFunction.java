/*
 * Turns a call into a paged LiveData of Data items. invoke does not read its argument. The query
 * comes from the view model's seasonsId and sortKey as they are when the call runs, so both must
 * be set before it. Each call builds a new Pager over a ViewMoreFactory and caches the stream in
 * the view model's scope.
 */
package com.mibeza.modules.dashboard.activity.viewMore;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.mibeza.model.Data;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.ViewMoreFactory;

public final class ViewMorePagingFunction implements kotlin.jvm.functions.Function1<String, LiveData<PagingData<Data>>> {
    public final ViewMoreViewModel viewModel;
    public final ViewMoreActivity activity;

    public ViewMorePagingFunction(ViewMoreViewModel viewMoreViewModel, ViewMoreActivity viewMoreActivity) {
        this.viewModel = viewMoreViewModel;
        this.activity = viewMoreActivity;
    }

    // Builds a paged live data stream for the current seasons id and sort key, cached in the view model scope.
    @Override
    public final LiveData<PagingData<Data>> invoke(String obj) {
        ViewMoreViewModel viewMoreViewModel = this.viewModel;
        ApiHolder repository = viewMoreViewModel.repository;
        String seasonsId = viewMoreViewModel.seasonsId;
        String sortKey = viewMoreViewModel.sortKey;
        ViewMoreActivity viewMoreActivity = this.activity;
        // Page size 10, prefetch distance 10, placeholders off: pages hold 10 items, and the next
        // load starts once the user is within 10 items of the end.
        PagingConfig pagingConfig = new PagingConfig(10, 10, false);
        // The query values are captured here, so changing seasonsId or sortKey later affects only
        // later invocations.
        ViewMoreFactory factory = new ViewMoreFactory(repository, seasonsId, sortKey, viewMoreActivity);
        // The null is the pager's initial key. cachedIn keeps loaded pages for as long as the view
        // model lives, so a new observer gets them instead of starting a fresh load.
        return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager<>(pagingConfig, null, factory).getFlow()),
                androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel));
    }
}
