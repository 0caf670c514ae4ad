// Stand-in for PayU's SDK (billing, not served): the card form's state.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class CardViewModel extends AndroidViewModel {
    public CardViewModel(@NonNull Application application) {
        super(application);
    }
}
