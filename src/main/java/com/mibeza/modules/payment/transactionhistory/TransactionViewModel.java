/*
 * View model for the transaction history screen. It keeps the three dependencies passed to its
 * constructor and historyData; the activity observes historyData and passes this view model to
 * TransactionHistoryCoroutine.
 */
package com.mibeza.modules.payment.transactionhistory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.TransactionHistoryResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class TransactionViewModel extends ViewModel {
    public final ApiHolder repository;
    /**
     * Holds the NetworkConnectivityChecker despite the field name.
     */
    public final NetworkConnectivityChecker preferences;
    public final PreferenceStore authRepository;
    public final MutableLiveData<Resource<TransactionHistoryResponse>> historyData;

    public TransactionViewModel(final ApiHolder repository,
                         final NetworkConnectivityChecker preferences,
                         final PreferenceStore authRepository) {
        super();

        this.repository = repository;
        this.preferences = preferences;
        this.authRepository = authRepository;

        // Starts with no value, so the observer gets nothing until one is set.
        historyData = new MutableLiveData<Resource<TransactionHistoryResponse>>();
    }
}
