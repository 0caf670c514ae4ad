// Stand-in for PayU's SDK (billing, not served): the net banking screen's state. R8-named members
// are the ones the app's lambda groups call (the search reset).
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class NetBankingViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> H = new MutableLiveData<>();
    public final MutableLiveData<Boolean> J = new MutableLiveData<>();
    public final MutableLiveData<Boolean> K = new MutableLiveData<>();
    public final MutableLiveData<Integer> L = new MutableLiveData<>();
    public final MutableLiveData<Boolean> M = new MutableLiveData<>();

    public NetBankingViewModel(@NonNull Application application) {
        super(application);
    }
}
