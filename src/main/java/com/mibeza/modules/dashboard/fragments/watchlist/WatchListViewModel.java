/*
 * Holds the injected data sources, plus the watch list and delete-result LiveData, for
 * WatchListFragment. Unlike WatchHistoryViewModel it starts no load itself; WatchListFragment
 * launches WatchListCoroutine on each onViewCreated.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.GenericResponse;
import com.mibeza.model.WatchlistDataResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import javax.inject.Inject;

public final class WatchListViewModel extends ViewModel {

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
    public final MutableLiveData<Resource<WatchlistDataResponse>> watchlistData = new MutableLiveData<>();
    /**
     * WatchListFragment.onEvent resets this to a Resource with status "EMPTY" before each delete,
     * and that delete's WatchListObserver then observes it.
     */
    public final MutableLiveData<Resource<GenericResponse>> genericResult = new MutableLiveData<>();
}
