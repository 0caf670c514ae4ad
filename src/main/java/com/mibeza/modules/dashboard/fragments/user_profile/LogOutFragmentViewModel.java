/*
 * Holds the LiveData that carries a logout result, plus the API holder, connectivity checker and
 * preference store given to the constructor. The class never sets a value on logOutResult itself;
 * LogOutDialogFragment obtains it at activity scope and observes logOutResult.
 */
package com.mibeza.modules.dashboard.fragments.user_profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.GenericResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class LogOutFragmentViewModel extends ViewModel
{
    /**
     * Starts with no value, so observers receive nothing until something sets one.
     */
    public final MutableLiveData<Resource<GenericResponse>> logOutResult;
    public final ApiHolder repository;
    public final NetworkConnectivityChecker apiHelper;
    public final PreferenceStore settingsRepository;

    public LogOutFragmentViewModel(ApiHolder repository,
                                   NetworkConnectivityChecker apiHelper,
                                   PreferenceStore settingsRepository)
    {
        super();

        new MutableLiveData<>();
        this.logOutResult = new MutableLiveData<>();
        this.repository = repository;
        this.apiHelper = apiHelper;
        this.settingsRepository = settingsRepository;
    }
}
