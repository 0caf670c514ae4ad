/*
 * Holds the home screen's dependencies and exposes menuResponse, a LiveData carrying a Resource of
 * the left menu and tab header response. It starts with no value until something posts to it.
 */
package com.mibeza.modules.dashboard.fragments.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.LeftMenuAndTabHeaderResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class HomeFragmentViewModel extends ViewModel {
    public final ApiHolder repository;
    public final NetworkConnectivityChecker helper;
    public final PreferenceStore homeRepository;

    public final MutableLiveData<Resource<LeftMenuAndTabHeaderResponse>> menuResponse = new MutableLiveData<>();

    /**
     * All three dependencies must come from the view-model factory; there is no no-argument
     * constructor.
     */
    public HomeFragmentViewModel(ApiHolder apiHolder, NetworkConnectivityChecker networkConnectivityChecker, PreferenceStore homeRepository) {
        this.repository = apiHolder;
        this.helper = networkConnectivityChecker;
        this.homeRepository = homeRepository;
    }
}
