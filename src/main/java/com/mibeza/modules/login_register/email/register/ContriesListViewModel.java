package com.mibeza.modules.login_register.email.register;

import androidx.lifecycle.h0;
import androidx.lifecycle.v0;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.CountriesResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

/**
 * countriesLiveData starts with no value, so its observers receive nothing until a value is set.
 */
public final class ContriesListViewModel extends v0 {
    public final h0<Resource<CountriesResponse>> countriesLiveData;
    public final ApiHolder countriesRepository;
    public final NetworkConnectivityChecker appUtils;
    public final PreferenceStore userRepository;

    public ContriesListViewModel(ApiHolder countriesRepository2, NetworkConnectivityChecker appUtils, PreferenceStore userRepository) {

        this.countriesRepository = countriesRepository2;
        this.appUtils = appUtils;
        this.userRepository = userRepository;
        countriesLiveData = new h0<>();
    }
}
