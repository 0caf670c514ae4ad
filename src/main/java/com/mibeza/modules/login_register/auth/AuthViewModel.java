/*
 * Holds a LiveData slot for auth-check results, wrapped in Resource, plus three collaborators
 * passed to the constructor and kept in final fields. The class itself never posts to
 * authCheckResult, so observers see a value only once some caller sets it.
 */
package com.mibeza.modules.login_register.auth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.AuthCheckResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class AuthViewModel extends ViewModel {

    public final MutableLiveData<Resource<AuthCheckResponse>> authCheckResult = new MutableLiveData<>();

    public final ApiHolder authRepository;

    public final NetworkConnectivityChecker sessionManager;

    public final PreferenceStore userRepository;

    public AuthViewModel(ApiHolder authRepository, NetworkConnectivityChecker sessionManager, PreferenceStore userRepository) {
        this.authRepository = authRepository;
        this.sessionManager = sessionManager;
        this.userRepository = userRepository;
    }

}
