package com.mibeza.modules.login_register.phone_number.phone_login_register;

import androidx.lifecycle.h0;
import androidx.lifecycle.v0;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.GenericResponse;
import com.mibeza.utils.NetworkConnectivityChecker;

/**
 * Holds the phone login screen state. The dependencies are stored exactly as passed in.
 */
public final class LoginRegisterPhoneNumberViewModel extends v0 {
    public final ApiHolder repository;
    public final NetworkConnectivityChecker preferences;
    public final PreferenceStore authRepository;
    public final h0<String> statusData;

    /**
     * Each data holder is created once in the constructor and, being final, never replaced. The
     * activity observes phoneNumberData and responseData.
     */
    public final h0<String> phoneNumberData;
    public final h0<GenericResponse> responseData;


    public LoginRegisterPhoneNumberViewModel(ApiHolder repository,
                                    NetworkConnectivityChecker preferences,
                                    PreferenceStore authRepository) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        this.authRepository = authRepository;
        statusData = new h0<>();
        phoneNumberData = new h0<>();
        responseData = new h0<>();

    }
}
