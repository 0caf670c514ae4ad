/*
 * Holds the dashboard's injected API holder, connectivity checker and preference store, plus a
 * MutableLiveData for the left-menu and tab-header response. That LiveData starts with no value,
 * so its observers receive nothing until one is set.
 */
package com.mibeza.modules.dashboard.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.LeftMenuAndTabHeaderResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class DashBoardViewModel extends ViewModel {

    public final ApiHolder userRepository;
    public final MutableLiveData<Resource<LeftMenuAndTabHeaderResponse>> menuLiveData;
    public final NetworkConnectivityChecker utility;

    public final PreferenceStore repository;

    public DashBoardViewModel(ApiHolder apiRepository, NetworkConnectivityChecker utility, PreferenceStore tokenRepo) {
        this.userRepository = apiRepository;
        this.utility = utility;
        this.repository = tokenRepo;
        menuLiveData = new MutableLiveData<>();
    }
}
