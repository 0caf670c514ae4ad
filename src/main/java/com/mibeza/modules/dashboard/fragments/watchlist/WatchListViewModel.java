package com.mibeza.modules.dashboard.fragments.watchlist;

import androidx.lifecycle.h0;
import androidx.lifecycle.v0;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.GenericResponse;
import com.mibeza.model.WatchlistDataResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import javax.inject.Inject;

/**
 * Holds the injected repositories and two result holders, and starts no work itself.
 * WatchListFragment launches the fetch and delete jobs and reads watchlistData and genericResult.
 */
public final class WatchListViewModel extends v0 {

    public final ApiHolder mediaRepository;
    public final NetworkConnectivityChecker apiHelper;
    public final PreferenceStore sessionRepository;

    @Inject
    public WatchListViewModel(ApiHolder mediaRepository,
                              NetworkConnectivityChecker apiHelper,
                              PreferenceStore sessionRepository) {
        this.mediaRepository = mediaRepository;
        this.apiHelper = apiHelper;
        this.sessionRepository = sessionRepository;
    }
    public final h0<Resource<WatchlistDataResponse>> watchlistData = new h0<>();
    public final h0<Resource<GenericResponse>> genericResult = new h0<>();
}
