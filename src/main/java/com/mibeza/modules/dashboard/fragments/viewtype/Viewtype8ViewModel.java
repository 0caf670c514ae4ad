/*
 * View model that keeps the repository, connectivity checker and preference store it is given,
 * plus a LiveData that carries the live-feed result.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.Live_FeedResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class Viewtype8ViewModel extends ViewModel {

    public final ApiHolder repository;
    public final NetworkConnectivityChecker sessionManager;
    public final PreferenceStore settingsRepository;

    public Viewtype8ViewModel(
            ApiHolder apiHolder,
            NetworkConnectivityChecker networkConnectivityChecker,
            PreferenceStore pref) {
        this.repository = apiHolder;
        this.sessionManager = networkConnectivityChecker;
        this.settingsRepository = pref;
    }

    /**
     * ViewType8Fragment observes this through a StateObserver2; it holds no value until one is
     * set, so the observer first fires on the first posted result.
     */
    public final MutableLiveData<Resource<Live_FeedResponse>> liveFeedState = new MutableLiveData<>();
}
