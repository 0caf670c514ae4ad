package com.mibeza.modules.dashboard.fragments.watchlist;

import androidx.lifecycle.h0;
import androidx.lifecycle.v0;

import com.google.android.gms.measurement.internal.l0;
import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.GenericResponse;
import com.mibeza.model.WatchHistory;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import javax.inject.Inject;

/**
 * Unlike the other watch-list view models, this one starts loading in its constructor, so every
 * new instance issues one fetch.
 */
public final class WatchHistoryViewModel extends v0 {

    public final ApiHolder mediaRepository;
    public final NetworkConnectivityChecker apiHelper;
    public final PreferenceStore sessionRepository;
    public final h0<Resource<WatchHistory>> watchHistoryData;
    public final h0<Resource<GenericResponse>> genericResult;

    @Inject public WatchHistoryViewModel(ApiHolder mediaRepository, NetworkConnectivityChecker apiHelper, PreferenceStore sessionRepository) {
        this.mediaRepository = mediaRepository;
        this.apiHelper = apiHelper;
        this.sessionRepository = sessionRepository;
        // Starts loading the history in the view model's coroutine scope
        l0.i(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new WatchHistoryWatchLaterJob(this, null), 3);
        watchHistoryData = new h0<>();
        genericResult = new h0<>();
    }
}
