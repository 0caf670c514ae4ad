// Stand-in for PayU's SDK (billing, not served): the full card form (with EMI tenures). R8-named
// members are the ones the app's lambda groups call (tenure choice, EMI sheet).
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;

import java.util.ArrayList;
import java.util.Map;

public class FullCardDetailsViewModel extends CardViewModel {
    public final Application z0;
    public boolean x0;
    public EMIOption a1;
    public boolean M0;
    public String L0;
    public final MutableLiveData<Double> J = new MutableLiveData<>();
    public final MutableLiveData<Double> L = new MutableLiveData<>();
    public final MutableLiveData<String> d1 = new MutableLiveData<>();
    /** The EMI sheet's close (c1 is the name the app's lambda group uses). */
    public final SdkLiveData<Boolean> emiBottomSheetVisibility = new SdkLiveData<>();
    public final MutableLiveData<Boolean> c1 = emiBottomSheetVisibility;
    public final SdkLiveData<Integer> emiTenureLayoutVisibility = new SdkLiveData<>();
    public final SdkLiveData<Object> emiTenureListPublisher = new SdkLiveData<>();
    public final SdkLiveData<Object> selectedEmiTenure = new SdkLiveData<>();
    public final SdkLiveData<Object> emiSummaryPublisher = new SdkLiveData<>();
    public final SdkLiveData<Object> emiInstallmentText = new SdkLiveData<>();
    public final SdkLiveData<Object> emiIconPublisher = new SdkLiveData<>();
    public final SdkLiveData<Boolean> emiTenureSheetShown = new SdkLiveData<>();
    public final SdkLiveData<Object> selectedTenureText = new SdkLiveData<>();
    /** The card's EMI tenures. */
    public final ArrayList<PaymentOption> emiList = new ArrayList<>();
    public final MutableLiveData<Boolean> g1 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> f1 = new MutableLiveData<>();
    public final MutableLiveData<String> e1 = new MutableLiveData<>();
    public final MutableLiveData<String> l0 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> k0 = new MutableLiveData<>();
    public final MutableLiveData<String> O = new MutableLiveData<>();

    public FullCardDetailsViewModel(@NonNull Application application) {
        super(application);
        z0 = application;
    }

    @SuppressWarnings("unchecked")
    public FullCardDetailsViewModel(@NonNull Application application, Map<String, Object> params) {
        this(application);
        Object list = params == null ? null : params.get("emiList");
        if (list instanceof ArrayList) {
            emiList.addAll((ArrayList<PaymentOption>) list);
        }
    }

    @Override
    public boolean isEmiPayment() {
        return !emiList.isEmpty();
    }

    /** Recomputes the amount after a tenure change. */
    public void C() {
    }

    /** Whether the card form is complete. */
    public boolean u() {
        return a1 != null;
    }
}
