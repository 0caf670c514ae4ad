// Stand-in for PayU's SDK (billing, not served): the checkout's shared view model. It lists the
// payment modes of the stand-in checkout (with their banks, wallets and UPI), opens the tree's screen
// for a chosen mode or option (w), and carries the fragments' navigation (showFragment, onNavigate
// and addFragment are one wiring: navigateEvent, which CheckoutActivity follows).
package com.payu.ui.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.models.NavigationEvent;
import com.payu.ui.model.models.PaymentModesResult;
import com.payu.ui.model.models.ToolTipInfo;

import java.util.ArrayList;

public class CheckoutViewModel extends AndroidViewModel {
    /** Saved options shown as quick options: PayU keeps none for this user here. */
    public final MutableLiveData<PaymentModesResult> listAllPaymentModes = new MutableLiveData<>();
    /** The other payment modes (the checkout fragment observes them under this name). */
    public final MutableLiveData<ArrayList<PaymentMode>> convenienceAmount = new MutableLiveData<>();
    /** When the screen was opened, for the "loaded" analytics event. */
    public final MutableLiveData<Long> nativeViewState = new MutableLiveData<>();
    public final MutableLiveData<String> currencyConvertedInBackground = new MutableLiveData<>();
    public final MutableLiveData<Event<String>> activityResultStringData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emailSuggestion = new MutableLiveData<>();
    public final MutableLiveData<NavigationEvent> navigateEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> statusEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> offerRefreshedForChange = new MutableLiveData<>();
    /** The add card screen's observed state of the checkout (no offer, no mobile number asked). */
    public final MutableLiveData<Boolean> requestMobileNumberLayout = new MutableLiveData<>();
    public final MutableLiveData<Object> mandatoryMobileNoLayout = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveCvvText = new MutableLiveData<>();
    /** The amount shown, after EMI interest. */
    public final MutableLiveData<Double> payableAmount = new MutableLiveData<>();
    /** Whether the last offer check passed. */
    public final MutableLiveData<Boolean> offerValidated = new MutableLiveData<>();
    /** Net banking follows the checkout's navigation (the same events), its payment options' refresh and its wallet list's refresh. */
    public final MutableLiveData<NavigationEvent> navigationEvents = navigateEvent;
    public final MutableLiveData<Boolean> paymentOptionEvents = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> walletEvents = new MutableLiveData<>();

    // Members the app's lambda groups reach under R8 names.
    public final MutableLiveData<NavigationEvent> L = navigateEvent;
    public final MutableLiveData<Event<Boolean>> I0 = statusEvent;
    public final MutableLiveData<Boolean> j0 = new MutableLiveData<>();
    public final MutableLiveData<ToolTipInfo> i0 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> W = new MutableLiveData<>();
    public final MutableLiveData<Boolean> X = new MutableLiveData<>();
    public final MutableLiveData<Boolean> M = new MutableLiveData<>();
    public final Application z0;
    public boolean x0;

    private String screenName;

    public CheckoutViewModel(@NonNull Application application) {
        super(application);
        z0 = application;
        ArrayList<PaymentMode> modes = new ArrayList<>();
        modes.add(new PaymentMode("Cards (Credit/Debit)", PaymentType.CARD));
        modes.add(new PaymentMode("Net Banking", PaymentType.NB));
        modes.add(new PaymentMode("Wallets", PaymentType.WALLET));
        modes.add(new PaymentMode("UPI", PaymentType.UPI));
        modes.get(1).setOptionDetail(options(PaymentType.NB, "State Bank of India", "SBIB", "HDFC Bank", "HDFB",
                "ICICI Bank", "ICIB", "Axis Bank", "AXIB", "Kotak Mahindra Bank", "162B", "Punjab National Bank", "PNBB"));
        modes.get(2).setOptionDetail(options(PaymentType.WALLET, "Paytm", "PAYTM", "PhonePe", "PHONEPE",
                "Amazon Pay", "AMZPAY", "Mobikwik", "AMON"));
        modes.get(3).setOptionDetail(options(PaymentType.UPI, "UPI", "UPI"));
        listAllPaymentModes.setValue(new PaymentModesResult(new ArrayList<>(), false));
        convenienceAmount.setValue(modes);
        nativeViewState.setValue(System.currentTimeMillis());
        emailSuggestion.setValue(false);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void showFragment(Fragment fragment, String tag) {
        NavigationEvent event = new NavigationEvent();
        event.fragment = fragment;
        event.tag = tag;
        navigateEvent.setValue(event);
    }

    public void onNavigate(Fragment fragment, String tag) {
        showFragment(fragment, tag);
    }

    public void onNavigate(NavigationEvent event) {
        navigateEvent.setValue(event);
    }

    public void addFragment(Fragment fragment) {
        showFragment(fragment, null);
    }

    /** The convenience fee and GST of the chosen option (the stand-in shows no fee). */
    public void updateChargeDetails(Double additionalCharge, Double gst, boolean isSiTransaction) {
    }

    public void sendScreenEvent(String screenName) {
        setScreenName(screenName);
    }

    public void onOfferValidated(boolean valid) {
        offerValidated.setValue(valid);
    }

    /** Shows the amount with the EMI interest: the tenure's amount when there is one, else the default. */
    public void updateAmount(Double defaultAmount, Double amount, boolean isSiTransaction) {
        payableAmount.setValue(amount != null ? amount : defaultAmount);
    }

    public void updateAmounts(Double defaultAmount, Double amount, boolean isSiTransaction) {
        updateAmount(defaultAmount, amount, isSiTransaction);
    }

    public void resetAmounts(boolean isSiTransaction) {
        payableAmount.setValue(null);
    }

    public void onChangeOfferClicked() {
        offerRefreshedForChange.setValue(true);
    }

    /** Pays with the chosen option: the stand-in charges nothing and answers unpaid. */
    public void p(PaymentOption option) {
        PayUCheckoutPro.completePayment();
        statusEvent.setValue(new Event<>(Boolean.TRUE));
    }

    /** A quick option was chosen. */
    public void B(PaymentMode mode) {
        p(null);
    }

    /** A payment mode of the list was chosen. */
    public void w(Object mode) {
        if (mode instanceof PaymentMode && ((PaymentMode) mode).getType() == PaymentType.CARD) {
            // Cards: the tree's add card screen, made by name like the checkout's first screen.
            showFragment(new androidx.fragment.app.FragmentFactory().instantiate(getApplication().getClassLoader(),
                    "com.payu.ui.view.fragments.AddCardFragment"), null);
            return;
        }
        if (mode instanceof PaymentMode) {
            // Net banking, wallets, UPI: the tree's list screen with the mode's banks, wallets or UPI.
            Bundle args = new Bundle();
            args.putParcelableArrayList("allBanksList", ((PaymentMode) mode).getOptionDetail());
            args.putSerializable("paymentType", ((PaymentMode) mode).getType());
            showFragment(screen("NetBankingFragment", args), "NetBankingFragment");
            return;
        }
        if (mode instanceof PaymentOption && ((PaymentOption) mode).getPaymentType() != null) {
            // A bank asks for the account holder's details (the beneficiary screen); a wallet for the
            // mobile number, UPI for the VPA (the wallet screen). Each of them pays.
            PaymentOption option = (PaymentOption) mode;
            PaymentFlowState state = new PaymentFlowState();
            state.setPaymentState(option.getPaymentType() == PaymentType.UPI ? PaymentState.VPA : PaymentState.PHONE);
            PaymentModel model = new PaymentModel();
            model.setPaymentOption(option);
            model.setPaymentFlowState(state);
            Bundle args = new Bundle();
            args.putParcelable("paymentModel", model);
            String name = option.getPaymentType() == PaymentType.NB ? "NetBankingDetailsFragment" : "WalletFragment";
            showFragment(screen(name, args), name);
            return;
        }
        p(mode instanceof PaymentOption ? (PaymentOption) mode : null);
    }

    /** One of the tree's checkout screens, made by name like the first one, with its arguments. */
    private Fragment screen(String name, Bundle args) {
        Fragment fragment = new androidx.fragment.app.FragmentFactory().instantiate(getApplication().getClassLoader(),
                "com.payu.ui.view.fragments." + name);
        fragment.setArguments(args);
        return fragment;
    }

    /** The options of a mode: name, bank code pairs. */
    private static ArrayList<PaymentOption> options(PaymentType type, String... namesAndCodes) {
        ArrayList<PaymentOption> options = new ArrayList<>();
        for (int i = 0; i + 1 < namesAndCodes.length; i += 2) {
            PaymentOption option = new PaymentOption(namesAndCodes[i], type);
            java.util.HashMap<String, Object> otherParams = new java.util.HashMap<>();
            otherParams.put("bankCode", namesAndCodes[i + 1]);
            option.setOtherParams(otherParams);
            options.add(option);
        }
        return options;
    }

    /** The offer check is over (z) or the user leaves the offer (E): nothing more happens here. */
    public void z(boolean applied) {
    }

    public void E() {
    }

    /** The analytics page name ("L2 NB", "L3 NB"). */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    private String pageName;

    public void addFragment(Fragment fragment, String tag) {
        showFragment(fragment, tag);
    }

    // The wallet / UPI screen's part of the checkout.
    public final MutableLiveData<String> offerAppliedText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> changeOfferVisibility = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> offerAppliedVisibility = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> vpaVerified = new MutableLiveData<>();
    private String paymentTypeLabel;

    /** The convenience fee and GST of the chosen option (the stand-in shows no fee). */
    public void setCharges(Double additionalCharge, Double gst, boolean isCardRequired) {
    }

    public void setPaymentTypeLabel(String label) {
        paymentTypeLabel = label;
    }

    public String getPaymentTypeLabel() {
        return paymentTypeLabel;
    }

    public void setVpaVerified(boolean verified) {
        vpaVerified.setValue(verified);
    }

    public void changeOffer() {
        onChangeOfferClicked();
    }
}
