/*
 * Builds the checkout payment-options screen. onCreateView inflates the layout, stores its views
 * in public fields, wires click handling and subscribes observer objects to the activity-scoped
 * CheckoutViewModel's LiveData. Those observers receive this fragment and read its fields, so the
 * fields are assigned before the subscriptions are made. onClick handles two buttons: "View All"
 * logs an analytics event and asks the view model to show a saved-cards screen built from the
 * current payment-modes result, and the change-offer button is passed straight to the view model.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.exoplayer.ResultObserver;
import com.mibeza.exoplayer.ResourceObserver;
import com.mibeza.exoplayer.StateObserver;
import com.mibeza.exoplayer.ViewStateObserver;
import com.mibeza.modules.dashboard.activity.DashBoardObserver;
import com.mibeza.modules.login_register.email.forgot_password.ScreenStateObserver;
import com.payu.base.models.PaymentMode;
import com.payu.ui.R;
import com.payu.ui.model.models.PaymentModesResult;
import com.payu.ui.model.utils.Analytics;
import com.payu.ui.model.utils.AnalyticsLogger;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class CheckoutPaymentOptionsFragment extends Fragment implements View.OnClickListener {
    /**
     * Shared with the host activity and its other fragments, because it comes from a
     * ViewModelProvider scoped to the activity.
     */
    public CheckoutViewModel viewModel;
    public LinearLayout quickOptionsLayout, otherOptionsLayout;
    public RelativeLayout unlockSavedOptionsLayout;
    public RecyclerView quickOptionsRecycler, otherOptionsRecycler;
    public RelativeLayout checkoutOptionsLayout, changeOfferLayout;
    public TextView viewAllText, siSummaryTitle, offerTitle, offerDetails, changeOfferText;
    public Long lastClickTime;
    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onClick(View v) {
        // A null view gives a null id, so neither branch runs and the click is ignored.
        Integer id = v == null ? null : v.getId();
        if (id != null && id == R.id.tvViewAll) {
            // Analytics is logged only while the activity is attached and is neither destroyed nor
            // finishing. The navigation below runs either way.
            if (getActivity() != null && !requireActivity().isDestroyed() && !requireActivity().isFinishing()) {
                Context context = requireActivity().getApplicationContext();
                HashMap<String, Object> eventParams = new HashMap<>();
                long start = AnalyticsLogger.lastEventTimestamp;
                androidx.appcompat.view.g.b(System.currentTimeMillis(), start, TimeUnit.MILLISECONDS, eventParams, "Time", 1000,
                        "Time milliseconds");
                eventParams.put("CTA type", "Action");
                eventParams.put("CTA page", "Checkout L1");
                eventParams.put("CTA name", "View All");
                eventParams.put("Offer tag shown", false);
                eventParams.put("Section name", "Quick Options");
                Analytics.logEvent(context, "L1 CTA Clicked", eventParams);
                // Records this click as the latest event time in a shared static value, which the
                // next logged event reads.
                AnalyticsLogger.lastEventTimestamp = System.currentTimeMillis();
            }
            // Stays null when the view model or its payment-modes result is missing. The null list
            // is still put in the bundle, so the saved-cards screen then gets no list under that
            // key.
            ArrayList<PaymentMode> savedCards = null;
            if (viewModel != null) {
                LiveData modesData = viewModel.listAllPaymentModes;
                // The LiveData is raw-typed, so its value is cast. getValue returns null until a
                // result has been set.
                PaymentModesResult paymentModesResult = modesData != null ? (PaymentModesResult) modesData.getValue() : null;
                savedCards = paymentModesResult != null ? paymentModesResult.paymentModes : null;
            }
            Fragment savedCardsFragment = new SavedCardsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("PayUSavedCards", savedCards);
            // These arguments tell the saved-cards screen to hide its add-card option and that it
            // was opened from View All.
            bundle.putBoolean("should_hide_add_card", true);
            bundle.putString("initiated_from", "viewAll");
            savedCardsFragment.setArguments(bundle);
            if (viewModel != null) viewModel.showFragment(savedCardsFragment, null);
        } else if (id != null && id == R.id.changeOfferButton) {
            if (viewModel != null) viewModel.onChangeOfferClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached; returning it lets the fragment manager
        // place it in the container.
        View view = inflater.inflate(R.layout.checkout_payment_options, container, false);
        NestedScrollView scrollView = view.findViewById(R.id.svCheckoutOptions);
        quickOptionsLayout = view.findViewById(R.id.ll_quick_options);
        otherOptionsLayout = view.findViewById(R.id.ll_other_options);

        unlockSavedOptionsLayout = view.findViewById(R.id.rlUnlockSavedOptions);

        quickOptionsRecycler = view.findViewById(R.id.rv_quick_options);

        if (quickOptionsRecycler != null) {
            // Quick options scroll sideways and other options scroll vertically.
            quickOptionsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }

        otherOptionsRecycler = view.findViewById(R.id.rv_other_options);

        if (otherOptionsRecycler!= null) {
            otherOptionsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }

        checkoutOptionsLayout = view.findViewById(R.id.rlCheckoutOptions);

        viewAllText = view.findViewById(R.id.tvViewAll);
        if (viewAllText!=null) viewAllText.setOnClickListener(this);

        if (checkoutOptionsLayout != null) {
            // The options block starts hidden, and nothing in this method shows it again.
            checkoutOptionsLayout.setVisibility(View.GONE);
        }

        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title);
        offerTitle = view.findViewById(R.id.tvOfferTitle);
        offerDetails = view.findViewById(R.id.tvOfferDetails);
        changeOfferText = view.findViewById(R.id.changeOfferButton);
        changeOfferLayout = view.findViewById(R.id.changeOfferOption);

        if (changeOfferText != null) {
            changeOfferText.setOnClickListener(this);
        }

        FragmentActivity fragmentActivity = getActivity();
        // The provider is scoped to the activity, so it returns the same CheckoutViewModel
        // instance that the activity uses. A detached fragment has no activity, which leaves
        // viewModel null.
        CheckoutViewModel viewModel = fragmentActivity == null ? null : new ViewModelProvider(fragmentActivity).get(CheckoutViewModel.class);
        if (viewModel == null) {
            // sneakyThrow rethrows the checked Exception without a throws clause, so onCreateView
            // fails with "Invalid Activity" when the fragment is not attached.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        this.viewModel = viewModel;

        this.viewModel.setScreenName("L1 Checkout Screen");

        if (viewModel != null) {
            LiveData listAllPaymentModes = viewModel.listAllPaymentModes;
            if (listAllPaymentModes != null) {
                // Every subscription uses the view lifecycle owner. Each observer therefore stops
                // getting values when this fragment's view is destroyed, and is added afresh on
                // the next onCreateView without doubling up.
                listAllPaymentModes.observe(getViewLifecycleOwner(), new ResultObserver(this,8));
            }
        }

        if (viewModel != null) {
            LiveData nativeViewState = viewModel.nativeViewState;
            if (nativeViewState != null) {
                nativeViewState.observe(getViewLifecycleOwner(), new ViewStateObserver(this,10));
            }
        }
        if (viewModel != null) {
            LiveData convenienceAmount = viewModel.convenienceAmount;
            if (convenienceAmount != null) {
                convenienceAmount.observe(getViewLifecycleOwner(), new ResourceObserver(this,6));
            }
        }
        if (viewModel != null) {
            LiveData currencyConvertedInBackground = viewModel.currencyConvertedInBackground;
            if (currencyConvertedInBackground != null) {
                currencyConvertedInBackground.observe(getViewLifecycleOwner(), new StateObserver(this,7));
            }
        }
        if (viewModel != null) {
            LiveData activityResultStringData = viewModel.activityResultStringData;
            if (activityResultStringData != null) {
                activityResultStringData.observe(getViewLifecycleOwner(), new DashBoardObserver(this,4));
            }
        }
        if (viewModel != null) {
            LiveData emailSuggestion = viewModel.emailSuggestion;
            if (emailSuggestion != null) {
                emailSuggestion.observe(getViewLifecycleOwner(), new ScreenStateObserver(this,3));
            }
        }
        return view;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at run time,
        // so the original checked exception propagates unchanged. The caller's throw keyword only
        // tells the compiler that the branch ends there.
        throw (T) thrown;
    }
}
