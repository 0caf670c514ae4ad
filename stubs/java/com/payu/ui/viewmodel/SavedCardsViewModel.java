// Stand-in for PayU's SDK (billing, not served): the saved cards screen's state. PayU keeps no
// saved cards here. R8-named members are the ones the app's lambda groups call.
package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.SavedCardOption;

import java.util.ArrayList;

public class SavedCardsViewModel extends AndroidViewModel {
    /** The view more / view less label. */
    public final MutableLiveData<String> G = new MutableLiveData<>();
    /** Whether all cards are shown. */
    public final MutableLiveData<Boolean> H = new MutableLiveData<>();
    /** The cards shown. */
    public final MutableLiveData<ArrayList<PaymentMode>> a0 = new MutableLiveData<>();
    /** Whether a delete is running. */
    public final MutableLiveData<Boolean> L = new MutableLiveData<>();
    public final Context V;
    /** All saved cards. */
    public ArrayList<PaymentMode> X = new ArrayList<>();
    /** The card chosen for deletion. */
    public SavedCardOption W;

    public SavedCardsViewModel(@NonNull Application application) {
        super(application);
        V = application;
    }
}
