/*
 * Holds a LiveData slot for generic responses, a mutable appVersion string and four collaborators,
 * all set in the constructor. The class itself never posts to genericResult or reads appVersion,
 * so callers must fill both.
 */
package com.mibeza.modules.login_register.auth;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.GenericResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class SocialLoginViewModel extends ViewModel {

    public final MutableLiveData<Resource<GenericResponse>> genericResult;

    public String appVersion;

    public final ApiHolder authRepository;

    public final NetworkConnectivityChecker sessionManager;

    public final PreferenceStore userRepository;

    /**
     * Keeps the Context passed in for the whole lifetime of the view model.
     */
    public final Context context;

    public SocialLoginViewModel(Context context, ApiHolder authRepository, NetworkConnectivityChecker sessionManager, PreferenceStore userRepository) {
        this.context = context;
        this.authRepository = authRepository;
        this.sessionManager = sessionManager;
        this.userRepository = userRepository;
        new MutableLiveData<>();
        genericResult = new MutableLiveData<>();
        appVersion = "";
    }
}
