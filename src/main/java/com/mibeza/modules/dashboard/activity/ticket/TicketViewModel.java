/*
 * Hilt view model for the ticket screen. It receives the API holder, a connectivity checker and
 * the preference store through its injected constructor and exposes ticketsState, which
 * TicketActivity observes. ticketsState starts with no value, so observers get nothing until
 * something sets it.
 */
package com.mibeza.modules.dashboard.activity.ticket;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.TicketDataResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class TicketViewModel extends ViewModel {
    public final ApiHolder ticketRepository;
    public final NetworkConnectivityChecker connectivity;
    public final PreferenceStore authRepository;
    public final MutableLiveData<Resource<TicketDataResponse>> ticketsState;

    @Inject
    public TicketViewModel(ApiHolder ticketRepository, NetworkConnectivityChecker connectivity, PreferenceStore authRepository) {
        this.ticketRepository = ticketRepository;
        this.connectivity = connectivity;
        this.authRepository = authRepository;
        ticketsState = new MutableLiveData<>();
    }
}
