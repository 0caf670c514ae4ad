package com.mibeza.modules.dashboard.fragments.watchlist;

import androidx.lifecycle.h0;
import androidx.lifecycle.v0;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.ContinueWatchingResponse;
import com.mibeza.model.GenericResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import javax.inject.Inject;

/**
 * Holds the injected repositories and two result holders, and starts no work itself.
 * ContinueWatchingFragment launches the fetch and delete jobs against this instance and reads
 * continueWatchingData and genericResult.
 */
public final class ContinueWatchingViewModel extends v0 {

    public final ApiHolder mediaRepository;
    public final NetworkConnectivityChecker apiHelper;
    public final PreferenceStore sessionRepository;

    @Inject
    public ContinueWatchingViewModel(ApiHolder mediaRepository,
                                     NetworkConnectivityChecker apiHelper, PreferenceStore sessionRepository) {
        this.mediaRepository = mediaRepository;
        this.apiHelper = apiHelper;
        this.sessionRepository = sessionRepository;
    }

    public final h0<Resource<ContinueWatchingResponse>> continueWatchingData = new h0<>();
    public final h0<Resource<GenericResponse>> genericResult = new h0<>();

}
