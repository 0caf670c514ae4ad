/*
 * View model keeping its repository, connectivity checker and preference store, a category id, a
 * paged category list and a category-info holder. The list is a switchMap over a saved-state
 * value. Each change builds a new Pager over a ViewTypeFactory made from the repository and the
 * current categoryId, cached in the view-model scope.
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
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.data.repository.ViewTypeFactory;
import com.mibeza.model.Categoryinfo;
import com.mibeza.model.Data;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import java.util.Objects;

public final class Viewtype7ViewModel extends ViewModel {

    public final ApiHolder repository;
    public final NetworkConnectivityChecker sessionManager;
    public final PreferenceStore settingsRepository;

    public final LiveData<PagingData<Data>> pagedCategories;

    public Viewtype7ViewModel(
            ApiHolder apiHolder,
            SavedStateHandle savedStateHandle,
            NetworkConnectivityChecker networkConnectivityChecker,
            PreferenceStore preferenceStore) {
        this.repository = apiHolder;
        this.sessionManager = networkConnectivityChecker;
        this.settingsRepository = preferenceStore;

        // Paged category items for the current category id, rebuilt from the saved-state value
        this.pagedCategories = Transformations.switchMap(savedStateHandle.getLiveData("145", "h"), new kotlin.jvm.functions.Function1<String, LiveData<PagingData<Data>>>() {
            @Override
            public final LiveData<PagingData<Data>> invoke(String input) {
                Viewtype7ViewModel model = Viewtype7ViewModel.this;
                ApiHolder repository = model.repository;
                // Read at each rebuild, so a categoryId set before the saved-state value changes,
                // or before the first observer attaches, reaches the factory; changing the field
                // alone starts no rebuild.
                String categoryId = model.categoryId;
                // Throws NullPointerException if no repository was supplied.
                Objects.requireNonNull(repository);
                // Page size 10, prefetch distance 10, placeholders off.
                PagingConfig pagingConfig = new PagingConfig(10, 10, false);
                ViewTypeFactory factory = new ViewTypeFactory(repository, categoryId);
                // cachedIn holds loaded pages in viewModelScope so re-observers reuse them; the
                // switchMap only runs while pagedCategories has an active observer.
                return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager<>(pagingConfig, null, factory).getFlow()),
                        androidx.lifecycle.ViewModelKt.getViewModelScope(Viewtype7ViewModel.this));
            }
        });
    }
    /**
     * Java runs this initialiser before the constructor body despite its position, so the field is
     * set before the switchMap is built.
     */
    public String categoryId = "";

    /**
     * Starts empty; observers first fire when a value is set.
     */
    public final MutableLiveData<Resource<Categoryinfo>> categoryState = new MutableLiveData<>();
}
