/*
 * Holds the search result stream and the dependencies the search screen needs. searchResult starts
 * with no value; the class itself never sets one, it only exposes the LiveData together with the
 * API holder, connectivity checker and preference store passed to its constructor.
 */
package com.mibeza.modules.dashboard.fragments.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.SearchDataResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class SearchViewModel extends ViewModel {
    public final PreferenceStore settingsRepository;
    /**
     * Each value is wrapped in Resource, so observers get the response together with whatever
     * state Resource carries.
     */
    public final MutableLiveData<Resource<SearchDataResponse>> searchResult;
    public final ApiHolder repository;
    public final NetworkConnectivityChecker apiHelper;

    public SearchViewModel(ApiHolder repository, NetworkConnectivityChecker apiHelper, PreferenceStore settingsRepository) {
        super();
        this.searchResult = new MutableLiveData<>();
        this.repository = repository;
        this.apiHelper = apiHelper;
        this.settingsRepository = settingsRepository;
    }
}
