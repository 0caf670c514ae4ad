package com.mibeza.modules.dashboard.fragments.contactUs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h0;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.TicketResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class ContactUsViewModel extends ViewModel {

    public final ApiHolder repository;
    public final NetworkConnectivityChecker helper;
    public final PreferenceStore ticketRepository;
    public final h0<Resource<TicketResponse>> ticketResponse = new h0<>();

    public final h0<String> toast = new h0<>();
    public final h0<String> message = new h0<>("");
    public String title = "";


    public ContactUsViewModel(ApiHolder apiHolder, NetworkConnectivityChecker networkConnectivityChecker, PreferenceStore preferenceStore) {
        this.repository = apiHolder;
        this.helper = networkConnectivityChecker;
        this.ticketRepository = preferenceStore;
        new h0<>();
    }
}
