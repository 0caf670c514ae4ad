/*
 * View model that keeps the repository, connectivity checker and preference store it receives,
 * together with a category id and a LiveData for category results. Nothing in this class loads
 * data or reads categoryId.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.CategoryDataResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class Viewtype2ViewModel extends ViewModel {

    public final ApiHolder repository;
    public final NetworkConnectivityChecker sessionManager;
    public final PreferenceStore settingsRepository;

    public Viewtype2ViewModel(
            ApiHolder apiHolder,
            NetworkConnectivityChecker networkConnectivityChecker,
            PreferenceStore pref){
        this.repository = apiHolder;
        this.sessionManager = networkConnectivityChecker;
        this.settingsRepository = pref;
    }

    public String categoryId = "";

    /**
     * Has no value until one is set, so observers are not called before the first result arrives.
     */
    public final MutableLiveData<Resource<CategoryDataResponse>> categories = new MutableLiveData<>();
}
