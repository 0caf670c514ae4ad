/*
 * Holds the contact screen's dependencies (API holder, connectivity checker, preference store) and
 * its observable state. The activity observes ticketResponse and toast. message starts as an empty
 * string and title starts empty.
 */
package com.mibeza.modules.dashboard.fragments.contactUs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.TicketResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class ContactUsViewModel extends ViewModel {

    public final ApiHolder repository;
    public final NetworkConnectivityChecker helper;
    public final PreferenceStore ticketRepository;
    public final MutableLiveData<Resource<TicketResponse>> ticketResponse = new MutableLiveData<>();

    public final MutableLiveData<String> toast = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>("");
    public String title = "";


    /**
     * The three dependencies must be supplied by the view-model factory, since this class has no
     * no-argument constructor.
     */
    public ContactUsViewModel(ApiHolder apiHolder, NetworkConnectivityChecker networkConnectivityChecker, PreferenceStore preferenceStore) {
        this.repository = apiHolder;
        this.helper = networkConnectivityChecker;
        this.ticketRepository = preferenceStore;
        new MutableLiveData<>();
    }
}
