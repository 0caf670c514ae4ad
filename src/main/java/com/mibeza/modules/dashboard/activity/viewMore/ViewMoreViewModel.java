/*
 * Holds the repository and the current season id and sort key, which ViewMorePagingFunction reads
 * to build each pager; both strings start empty. status is backed by the saved state handle under
 * key "0" and starts at "1" when nothing is saved.
 */
package com.mibeza.modules.dashboard.activity.viewMore;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.data.repository.ApiHolder;

public final class ViewMoreViewModel extends ViewModel {

    public final ApiHolder repository;

    public String seasonsId;

    public String sortKey;

    public final MutableLiveData<String> status;

    public ViewMoreViewModel(ApiHolder repository, SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.status = savedStateHandle.getLiveData("0", "1");
        this.seasonsId = "";
        this.sortKey = "";
    }
}
