// Stand-in for PayU's SDK (billing, not served): the full card form (with EMI tenures). R8-named
// members are the ones the app's lambda groups call (tenure choice, EMI sheet).
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.EMIOption;

public class FullCardDetailsViewModel extends CardViewModel {
    public final Application z0;
    public boolean x0;
    public EMIOption a1;
    public boolean M0;
    public String L0;
    public final MutableLiveData<Double> J = new MutableLiveData<>();
    public final MutableLiveData<Double> L = new MutableLiveData<>();
    public final MutableLiveData<String> d1 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> c1 = new MutableLiveData<>();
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

    /** Recomputes the amount after a tenure change. */
    public void C() {
    }

    /** Whether the card form is complete. */
    public boolean u() {
        return a1 != null;
    }
}
