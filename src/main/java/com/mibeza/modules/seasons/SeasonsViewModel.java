/*
 * Holds the seasons screen's injected dependencies and the seasonsResult LiveData that
 * SeasonsActivity observes. The LiveData starts with no value; nothing in this class sets one.
 */
package com.mibeza.modules.seasons;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.SeriesResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class SeasonsViewModel extends ViewModel {

    public final ApiHolder seriesRepository;
    /**
     * Final and created once per view model, so an activity recreated after a configuration change
     * observes the same instance.
     */
    public final MutableLiveData<Resource<SeriesResponse>> seasonsResult;
    public final NetworkConnectivityChecker appHelper;
    public final PreferenceStore mediaRepository;

    public SeasonsViewModel(ApiHolder apiHolder, NetworkConnectivityChecker networkConnectivityChecker, PreferenceStore preferenceStore)  {
        super();
        seriesRepository = apiHolder;
        appHelper = networkConnectivityChecker;
        mediaRepository = preferenceStore;
        seasonsResult = new MutableLiveData<>();
    }
}
