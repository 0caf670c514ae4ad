/*
 * Holds the subscription screen's dependencies, stored unchanged by the constructor, and three
 * LiveData fields. Each field wraps its reply in Resource: subscriptionResult for a
 * SubscriptionResponse, genericResult for a GenericResponse and hashKeyResult for a
 * HashKeyResponse. All three start empty, and nothing in this class sets them, so observers
 * receive values only from code that posts to them.
 */
package com.mibeza.modules.dashboard.activity.subscription;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.GenericResponse;
import com.mibeza.model.dummy.HashKeyResponse;
import com.mibeza.model.dummy.SubscriptionResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class SubscriptionViewModel extends ViewModel {

    public final ApiHolder repository;
    public final NetworkConnectivityChecker appConfig;
    public final MutableLiveData<Resource<GenericResponse>> genericResult = new MutableLiveData<>();
    public final PreferenceStore userRepository;
    public final MutableLiveData<Resource<SubscriptionResponse>> subscriptionResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<HashKeyResponse>> hashKeyResult = new MutableLiveData<>();


    public SubscriptionViewModel(ApiHolder repository, NetworkConnectivityChecker appConfig, PreferenceStore userRepository) {
        this.repository = repository;
        this.appConfig = appConfig;
        this.userRepository = userRepository;
    }

}
