/*
 * Holds the API holder, connectivity checker and preference store handed in by its creator, plus a
 * live data channel for country list results wrapped in Resource.
 */
package com.mibeza.modules.login_register.email.register;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.CountriesResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class ContriesListViewModel extends ViewModel {
    public final MutableLiveData<Resource<CountriesResponse>> countriesLiveData;
    public final ApiHolder countriesRepository;
    public final NetworkConnectivityChecker appUtils;
    public final PreferenceStore userRepository;

    public ContriesListViewModel(ApiHolder countriesRepository2, NetworkConnectivityChecker appUtils, PreferenceStore userRepository) {

        this.countriesRepository = countriesRepository2;
        this.appUtils = appUtils;
        this.userRepository = userRepository;
        // Created without a value, so observers receive nothing and getValue returns null until a
        // Resource is set or posted.
        countriesLiveData = new MutableLiveData<>();
    }
}
