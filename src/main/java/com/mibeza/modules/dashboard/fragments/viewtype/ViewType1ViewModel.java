/*
 * View model keeping its repository, connectivity checker and preference store, a paged home feed
 * and a home-state holder. The feed is a switchMap over a saved-state value: each change builds a
 * new Pager over an ItemViewTypeFactory. It caches the pages in the view-model scope.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.ItemViewTypeFactory;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.HomeDataResponse;
import com.mibeza.model.HomeData;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import java.util.Objects;

public final class ViewType1ViewModel extends ViewModel {

    public final ApiHolder repository;
    public final NetworkConnectivityChecker sessionManager;
    public final PreferenceStore settingsRepository;

    public final LiveData<PagingData<HomeData>> pagedHome;

    public ViewType1ViewModel(
            ApiHolder apiHolder,
            SavedStateHandle savedStateHandle,
            NetworkConnectivityChecker networkConnectivityChecker,
            PreferenceStore preferenceStore) {
        this.repository = apiHolder;
        this.sessionManager = networkConnectivityChecker;
        this.settingsRepository = preferenceStore;

        // Paged home feed, rebuilt from the saved-state value
        pagedHome = Transformations.switchMap(savedStateHandle.getLiveData("145", "h"), new kotlin.jvm.functions.Function1<String, LiveData<PagingData<HomeData>>>() {
            @Override
            public final LiveData<PagingData<HomeData>> invoke(String input) {
                // The emitted string is not passed on; a change of the value only triggers
                // building a fresh pager.
                ApiHolder repository = ViewType1ViewModel.this.repository;
                // Throws NullPointerException if the view model was built without a repository.
                Objects.requireNonNull(repository);
                // Page size 10, prefetch distance 10, placeholders off.
                PagingConfig pagingConfig = new PagingConfig(10, 10, false);
                ItemViewTypeFactory factory = new ItemViewTypeFactory(repository);
                // cachedIn keeps loaded pages in viewModelScope, so a fragment that observes again
                // gets them without reloading; the switchMap runs only while pagedHome has an
                // active observer.
                return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager<>(pagingConfig, null, factory).getFlow()),
                        androidx.lifecycle.ViewModelKt.getViewModelScope(ViewType1ViewModel.this));
            }
        });
    }


    /**
     * Has no value until one is set, so observers are not called before the first result.
     */
    public final MutableLiveData<Resource<HomeDataResponse>> homeState = new MutableLiveData<>();
}
