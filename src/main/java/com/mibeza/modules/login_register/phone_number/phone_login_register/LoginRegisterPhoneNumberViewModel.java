/*
 * View model for the phone login screen that keeps the three dependencies passed to its
 * constructor and three MutableLiveData fields; the activity observes phoneNumberData and
 * responseData.
 */
package com.mibeza.modules.login_register.phone_number.phone_login_register;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.GenericResponse;
import com.mibeza.utils.NetworkConnectivityChecker;

public final class LoginRegisterPhoneNumberViewModel extends ViewModel {
    public final ApiHolder repository;
    /**
     * Holds the NetworkConnectivityChecker despite the field name; authRepository holds the
     * PreferenceStore.
     */
    public final NetworkConnectivityChecker preferences;
    public final PreferenceStore authRepository;
    public final MutableLiveData<String> statusData;

    public final MutableLiveData<String> phoneNumberData;
    public final MutableLiveData<GenericResponse> responseData;


    public LoginRegisterPhoneNumberViewModel(ApiHolder repository,
                                    NetworkConnectivityChecker preferences,
                                    PreferenceStore authRepository) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        this.authRepository = authRepository;
        // Each MutableLiveData starts with no value, so observers get nothing until one is set.
        statusData = new MutableLiveData<>();
        phoneNumberData = new MutableLiveData<>();
        responseData = new MutableLiveData<>();

    }
}
