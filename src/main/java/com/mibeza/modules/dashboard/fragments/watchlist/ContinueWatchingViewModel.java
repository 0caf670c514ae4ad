/*
 * Holds the injected data sources and two LiveData streams for ContinueWatchingFragment. Jobs that
 * the fragment launches in viewModelScope receive this view model, and the fragment observes the
 * streams.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.ContinueWatchingResponse;
import com.mibeza.model.GenericResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import javax.inject.Inject;

public final class ContinueWatchingViewModel extends ViewModel {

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

    /**
     * Observed with the fragment's view lifecycle, so a recreated view receives the last value set
     * here.
     */
    public final MutableLiveData<Resource<ContinueWatchingResponse>> continueWatchingData = new MutableLiveData<>();
    /**
     * Carries delete results. The fragment resets it to a Resource with status "EMPTY" before each
     * delete, and DeleteItemObserver does not act on that status.
     */
    public final MutableLiveData<Resource<GenericResponse>> genericResult = new MutableLiveData<>();

}
