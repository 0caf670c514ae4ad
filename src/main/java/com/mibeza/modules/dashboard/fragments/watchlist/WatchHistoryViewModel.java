/*
 * Holds the injected data sources and two LiveData streams, one for watch history and one for
 * delete results. The history load starts in the constructor, so it runs once per view model
 * instance rather than each time a view is created.
 */
package com.mibeza.modules.dashboard.fragments.watchlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.GenericResponse;
import com.mibeza.model.WatchHistory;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import javax.inject.Inject;

public final class WatchHistoryViewModel extends ViewModel {

    public final ApiHolder mediaRepository;
    public final NetworkConnectivityChecker apiHelper;
    public final PreferenceStore sessionRepository;
    public final MutableLiveData<Resource<WatchHistory>> watchHistoryData;
    public final MutableLiveData<Resource<GenericResponse>> genericResult;

    @Inject public WatchHistoryViewModel(ApiHolder mediaRepository, NetworkConnectivityChecker apiHelper, PreferenceStore sessionRepository) {
        this.mediaRepository = mediaRepository;
        this.apiHelper = apiHelper;
        this.sessionRepository = sessionRepository;
        watchHistoryData = new MutableLiveData<>();
        // Both LiveData fields exist before the launch because viewModelScope uses the immediate
        // main dispatcher, so the job may begin before the constructor returns.
        genericResult = new MutableLiveData<>();
        // Starts loading the history in the view model's coroutine scope
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WatchHistoryWatchLaterJob(this, null));
    }
}
