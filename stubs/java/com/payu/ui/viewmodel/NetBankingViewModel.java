// Stand-in for PayU's SDK (billing, not served): the net banking screen's state. It filters the
// banks by the search text (a bank matches when its name contains the text, ignoring case) and says
// when nothing matches (searchResults: the text that matched nothing, else null). R8-named members
// (H, J, K, L, M: the search reset) are the ones the app's lambda groups call.
package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class NetBankingViewModel extends AndroidViewModel {
    public final ArrayList<PaymentOption> allBanks = new ArrayList<>();
    public PaymentType paymentType;
    public boolean isL3Flow;

    public final MutableLiveData<ArrayList<PaymentOption>> filteredBanks = new MutableLiveData<>();
    public final MutableLiveData<String> searchText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchActive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideKeyboard = new MutableLiveData<>();
    public final MutableLiveData<Object> offerTitleState = new MutableLiveData<>();
    public final MutableLiveData<Object> addNewCardState = new MutableLiveData<>();
    public final MutableLiveData<Object> selectedBank = new MutableLiveData<>();
    public final MutableLiveData<Object> progressState = new MutableLiveData<>();
    public final MutableLiveData<Object> navigationState = new MutableLiveData<>();
    public final MutableLiveData<Object> paymentOptions = new MutableLiveData<>();
    public final MutableLiveData<Object> walletState = new MutableLiveData<>();
    public final MutableLiveData<Object> bankState = new MutableLiveData<>();
    public final MutableLiveData<Object> searchState = new MutableLiveData<>();
    public final MutableLiveData<Object> viewState = new MutableLiveData<>();
    public final MutableLiveData<Object> progress = new MutableLiveData<>();
    public final MutableLiveData<Object> navigation = new MutableLiveData<>();
    public final MutableLiveData<Object> paymentOptionList = new MutableLiveData<>();
    public final MutableLiveData<Object> cardState = new MutableLiveData<>();
    public final MutableLiveData<Object> bankNames = new MutableLiveData<>();
    public final MutableLiveData<Object> searchResults = new MutableLiveData<>();
    public final MutableLiveData<Object> loading = new MutableLiveData<>();

    // The UPI options (a PaymentOptionsObserver kind recomputes these flags and "other" from them).
    public ArrayList<PaymentOption> upiToDisplay = allBanks;
    public final MutableLiveData<Boolean> string47EMI = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bharatPe = new MutableLiveData<>();
    public final MutableLiveData<Boolean> fei = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> other = new MutableLiveData<>();

    public final MutableLiveData<Boolean> H = new MutableLiveData<>();
    public final MutableLiveData<Boolean> J = new MutableLiveData<>();
    public final MutableLiveData<Boolean> K = new MutableLiveData<>();
    public final MutableLiveData<Integer> L = new MutableLiveData<>();
    public final MutableLiveData<Boolean> M = new MutableLiveData<>();

    public NetBankingViewModel(@NonNull Application application) {
        this(application, null);
    }

    @SuppressWarnings("unchecked")
    public NetBankingViewModel(@NonNull Application application, Map<String, Object> params) {
        super(application);
        if (params != null) {
            Object banks = params.get("allBanksList");
            if (banks instanceof ArrayList) {
                allBanks.addAll((ArrayList<PaymentOption>) banks);
            }
            Object type = params.get("paymentType");
            paymentType = type instanceof PaymentType ? (PaymentType) type : null;
            isL3Flow = params.containsKey("offersList");
        }
    }

    /** Shows every bank. */
    public void loadBanks() {
        filteredBanks.setValue(new ArrayList<>(allBanks));
        bankState.setValue(!allBanks.isEmpty());
        // UPI also offers "Pay by UPI ID" (the screen's add-new header).
        viewState.setValue(paymentType == PaymentType.UPI);
        searchResults.setValue(null);
    }

    /** Keeps the banks whose name contains the query, ignoring case; an empty query keeps all. */
    public void filterQuery(String query) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        ArrayList<PaymentOption> matches = new ArrayList<>();
        for (PaymentOption bank : allBanks) {
            String name = bank.getBankName();
            if (needle.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(needle))) {
                matches.add(bank);
            }
        }
        filteredBanks.setValue(matches);
        // The screen's search text is not written back while typing (the field would lose its
        // cursor); a search without a match says which text found nothing.
        searchResults.setValue(matches.isEmpty() ? query : null);
    }

    /** Leaves the search: the full list again. */
    public void collapseSearch() {
        searchActive.setValue(false);
        loadBanks();
    }
}
