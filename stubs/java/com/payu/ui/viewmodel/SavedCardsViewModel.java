// Stand-in for PayU's SDK (billing, not served): the saved cards screen's state. PayU keeps no
// saved cards for this user here, so the lists start as the cards handed in (none from the
// stand-in checkout). R8-named members are the ones the app's lambda groups call.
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
    public enum CardListState { INITIAL_STATE, LIMITED, FULL, REMOVE, FINAL }

    public final Context appContext;
    public ArrayList<PaymentMode> savedCardsData;
    public ArrayList<PaymentMode> allSavedCards;
    public ArrayList<PaymentMode> defaultSavedCards;
    /** The card the sheet shows (and the one to delete). */
    public SavedCardOption savedCardOption;

    public final MutableLiveData<Boolean> isBusy = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isManageVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSiSummaryVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isViewMoreVisible = new MutableLiveData<>();
    public final MutableLiveData<CardListState> cardListState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addCardVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedCard = new MutableLiveData<>();
    public final MutableLiveData<String> siSummaryText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> viewMoreVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> manageVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bankWidgetState = new MutableLiveData<>();
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardsLoaded = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    public final MutableLiveData<String> addCardTitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showAddCardHeader = new MutableLiveData<>();
    public final MutableLiveData<Integer> layoutHeight = new MutableLiveData<>();

    // Members the app's lambda groups reach under R8 names: the view more / less label (G), whether
    // all cards show (H), the cards shown (a0), a delete running (L), the context (V), all cards (X)
    // and the card to delete (W).
    public final MutableLiveData<String> G = new MutableLiveData<>();
    public final MutableLiveData<Boolean> H = isViewMoreVisible;
    public final MutableLiveData<ArrayList<PaymentMode>> a0 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> L = isBusy;
    public final Context V;
    public ArrayList<PaymentMode> X;
    public SavedCardOption W;

    @SuppressWarnings("unchecked")
    public SavedCardsViewModel(@NonNull Application application, ArrayList<PaymentMode> cards) {
        super(application);
        appContext = application;
        V = application;
        savedCardsData = cards == null ? new ArrayList<>() : cards;
        allSavedCards = savedCardsData;
        defaultSavedCards = new ArrayList<>(savedCardsData.subList(0, Math.min(3, savedCardsData.size())));
        X = savedCardsData;
        cardListState.setValue(CardListState.INITIAL_STATE);
        viewMoreVisibility.setValue(savedCardsData.size() > 3);
        manageVisibility.setValue(!savedCardsData.isEmpty());
    }

    public void initManageCards() {
        cardListState.setValue(CardListState.FULL);
    }

    public void loadAllCards() {
        a0.setValue(allSavedCards);
        viewMoreVisibility.setValue(false);
        refreshEvent.setValue(true);
    }

    public void loadSavedCards(Integer height, String initiatedFrom) {
        cardsLoaded.setValue(true);
    }

    public void setHeight(int height) {
        layoutHeight.setValue(height);
    }
}
