// Stand-in for PayU's SDK (billing, not served): builds the card and bank form view models with the
// payment model handed in under "paymentModel".
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public class CardViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final Map<String, ?> params;

    public CardViewModelFactory(Application application, Map<String, ?> params) {
        this.application = application;
        this.params = params;
    }

    /** The wallet screen hands its arguments in an untyped map. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CardViewModelFactory(Application application, java.util.HashMap<Object, Object> params) {
        this(application, (Map) params);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (CardViewModel.class.equals(modelClass)) {
            return (T) new CardViewModel(application);
        }
        if (PaymentStateViewModel.class.equals(modelClass)) {
            return (T) new PaymentStateViewModel(application, (Map<String, Object>) params);
        }
        if (FullCardDetailsViewModel.class.equals(modelClass)) {
            return (T) new FullCardDetailsViewModel(application, (Map<String, Object>) params);
        }
        if (modelClass.isAssignableFrom(BeneficiaryViewModel.class)) {
            return (T) new BeneficiaryViewModel(application, (Map<String, Object>) params);
        }
        if (modelClass.isAssignableFrom(NetBankingViewModel.class)) {
            return (T) new NetBankingViewModel(application, (Map<String, Object>) params);
        }
        if (modelClass.isAssignableFrom(FullCardDetailsViewModel.class)) {
            return (T) new FullCardDetailsViewModel(application);
        }
        if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            return (T) new PaymentViewModel(application, params);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
