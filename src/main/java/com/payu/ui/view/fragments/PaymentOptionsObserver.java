/*
 * LiveData observer that serves three subscriptions of a NetBankingFragment, chosen by the kind
 * passed to the constructor. Kind 0 shows or hides the add-new-card header and fills it with a
 * currency-choice prompt and a computed amount. Kind 1 recomputes the NetBankingViewModel's
 * UPI-related LiveData from its upiToDisplay list. Any other kind passes a search string to
 * whichever options adapter the fragment holds. The observer writes straight into the fragment's
 * view fields and view model, so those must be set before values arrive.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.adapters.BanksAdapter;
import com.payu.ui.model.adapters.PaymentOptionsAdapter;
import com.payu.ui.model.utils.PaymentOptionUtils;
import com.payu.ui.viewmodel.NetBankingViewModel;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class PaymentOptionsObserver implements Observer {
    public final NetBankingFragment fragment;
    public final int kind;
    public PaymentOptionsObserver(NetBankingFragment owner, int kind) {
        this.kind = kind;
        this.fragment = owner;
    }

    // kind selects which observed value this instance handles
    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0: {
                NetBankingFragment fragment = this.fragment;
                 Boolean emiPage = (Boolean) it;
                 int flag = NetBankingFragment.DEFAULT_FLAG;
                 // Auto-unboxing means the observed value must not be null.
                 if (emiPage) {
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    Double amountValue;
                    PayUPaymentParams payUPaymentParams;
                    String amount;
                    // The amount comes from the global SDK payment parameters. A missing layer,
                    // missing params, missing amount or a non-numeric string each give null.
                    if (apiLayer != null && (payUPaymentParams = apiLayer.getPayUPaymentParams()) != null
                            && (amount = payUPaymentParams.getAmount()) != null) {
                        amountValue = StringsKt.toDoubleOrNull(amount);
                    } else {
                        amountValue = null;
                    }
                    Double totalAmount;
                    if (amountValue == null) {
                        totalAmount = null;
                    } else {
                        // Adds the fragment's additionalCharge to the parsed amount. For example,
                        // "100.50" with a charge of 2.0 gives 102.5.
                        totalAmount = amountValue + fragment.additionalCharge;
                    }
                    View view = fragment.addNewCardHeader;
                    if (view != null)
                       view.setVisibility(View.VISIBLE);
                    TextView textView = fragment.savedOptionAccessText;
                    if (textView != null) {
                        Context context = fragment.getContext();
                        textView.setText(context == null ? null
                                : context.getString(R.string.payu_choose_currency_to_pay));
                    }
                    TextView textView2 = fragment.savedOptionDetails;
                    if (textView2 != null) {
                        Context context2 = fragment.getContext();
                        String text = null;
                        if(context2 != null) {
                            String amountText = null;
                            if(totalAmount != null) {
                                // Double.toString is used, so 102.5 becomes "102.5" before
                                // formatting. With no amount, formatAmount receives null.
                                amountText = totalAmount.toString();
                            }
                            String formattedAmount = PaymentOptionUtils.formatAmount(amountText);
                            text = context2.getString(R.string.payu_equivalent_to_amount, formattedAmount);
                        }
                        textView2.setText(text);
                    }
                    TextView textView3 = fragment.savedOptionDetails;
                    if (textView3 != null)
                       textView3.setVisibility(View.VISIBLE);
                    ImageView imageView = fragment.addIcon;
                    if (imageView != null)
                       imageView.setImageResource(R.drawable.payu_all_currencies);
                    ImageView imageView2 = fragment.rightArrow;
                    if (imageView2!= null)
                       imageView2.setVisibility(View.GONE);
                } else {
                    // On false only the header is hidden; the texts and icon set by an earlier
                    // true value stay as they were.
                    View view = fragment.addNewCardHeader;
                    if (view != null)
                       view.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                NetBankingFragment fragment = this.fragment;
                 Boolean noLoadMore = (Boolean) it;
                // Nothing happens when the fragment has no payment type or no view model.
                PaymentType paymentType = fragment.paymentType;
                if (paymentType != null) {
                    NetBankingViewModel viewModel = fragment.paymentViewModel;
                    if (viewModel != null)
                       switch (paymentType) {
                         // For UPI, four LiveData are derived from upiToDisplay: string47EMI from
                         // containsPaymentType for UPI, bharatPe from containsOption with the code
                         // "TEZOMNI", fei from the feature and mode checks, and other from the
                         // filtered list, or null when the list is null.
                         case UPI: {
                            androidx.lifecycle.MutableLiveData<Boolean> string47EMI = viewModel.string47EMI;
                            ArrayList<PaymentOption> upiToDisplay = viewModel.upiToDisplay;
                             PaymentType STRING_47EMI = PaymentType.UPI;
                            string47EMI.setValue(PaymentOptionUtils.containsPaymentType(upiToDisplay, STRING_47EMI));
                            viewModel.bharatPe.setValue(PaymentOptionUtils.containsOption(viewModel.upiToDisplay, "TEZOMNI"));
                            viewModel.fei.setValue(PaymentOptionUtils.isFeatureEnabled()
                                    && PaymentOptionUtils.isModeEnabled("UPI", STRING_47EMI));
                            androidx.lifecycle.MutableLiveData other = viewModel.other;
                            ArrayList<PaymentOption> options = viewModel.upiToDisplay;
                            other.setValue(options != null ? PaymentOptionUtils.filterOptions(options) : null);
                            break;
                         }
                         default:
                            // Any other payment type publishes upiToDisplay to other unchanged,
                            // without filtering.
                            viewModel.other.setValue(viewModel.upiToDisplay);
                            break;
                    }
                }
                return;
            }
            default: {
                NetBankingFragment fragment = this.fragment;
                 String sortedOptions = (String)it;
                // Only one adapter is filtered: the quick-options adapter when it exists,
                // otherwise the all-banks adapter, and neither when both are missing.
                PaymentOptionsAdapter adapter = fragment.quickOptionsAdapter;
                if (adapter != null) {
                    new PaymentOptionsAdapter.PaymentOptionsFilter(adapter).filter(sortedOptions);
                } else {
                    BanksAdapter banksAdapter = fragment.allBanksAdapter;
                    if(banksAdapter != null) {
                        new BanksAdapter.OtherOptionsFilter(banksAdapter).filter(sortedOptions);
                    }
                }
            }
        }
    }
}
