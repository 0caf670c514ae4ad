/*
 * Holds what the PDF screen needs: a repository, a connectivity checker, a preference store, and
 * pdfResult, which PdfActivity observes. The constructor only stores the three dependencies, which
 * Hilt supplies through the activity's view model factory. pdfResult starts empty, so observers
 * receive nothing until a value is set.
 */
package com.mibeza.modules.dashboard.activity.pdf;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mibeza.data.repository.ApiHolder;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.PdfdataResponse;
import com.mibeza.utils.NetworkConnectivityChecker;
import com.mibeza.utils.Resource;

public final class PdfViewModel extends ViewModel {

    public final NetworkConnectivityChecker appConfig;
    public final MutableLiveData<Resource<PdfdataResponse>> pdfResult = new MutableLiveData<>();
    public final ApiHolder pdfRepository;
    public final PreferenceStore userRepository;

    public PdfViewModel(ApiHolder pdfRepository, NetworkConnectivityChecker appConfig, PreferenceStore userRepository) {
        this.pdfRepository = pdfRepository;
        this.appConfig = appConfig;
        this.userRepository = userRepository;
    }

}
