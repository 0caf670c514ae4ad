// Stand-in for PayU's SDK (billing, not served): builds the saved cards view model with the cards
// handed in under "PayUSavedCards".
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;
import java.util.Map;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final Map<String, Object> params;

    public ViewModelFactory(Application application, Map<String, Object> params) {
        this.application = application;
        this.params = params;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SavedCardsViewModel.class)) {
            Object cards = params == null ? null : params.get("PayUSavedCards");
            return (T) new SavedCardsViewModel(application, cards instanceof ArrayList ? (ArrayList<PaymentMode>) cards : null);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
