/*
 * Observer for WalletFragment with four branches chosen by the case index fixed at construction.
 * Index 0, on true, opens the Google Play services phone-number hint picker at most once per
 * successful launch per view model, starting it for a result under the fragment's credential
 * request code. Index 1 sets the footer wallet name text. Index 2, on true, stores the payment
 * option's bankCode parameter in the fragment's vpa field. It shows the offer-applied view only
 * when an offer is available and applies to that value and payment type, and hides the view
 * otherwise. Any other index shows or hides the verified icon.
 */
package com.payu.ui.view.fragments;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.Preconditions;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.utils.PaymentOptionUtils;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.HashMap;
import java.util.Objects;

public final class WalletMessageObserver implements Observer {
    public final int caseIndex;
    public final WalletFragment fragment;

    @Override
    public final void onChanged(Object
    obj) {
        int i = this.caseIndex;
        // i2 has two roles: in case 2 it becomes 1 when an offer applies, and in the default case
        // it is the visibility passed to the icon, where 0 is View.VISIBLE.
        int i2 = 0;
        switch (i) {
            case 0: {
                WalletFragment walletFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = WalletFragment.NO_OFFSET_FLAG;
                if (bool.booleanValue()) {
                    PaymentViewModel paymentViewModel = walletFragment.walletViewModel;
                    // isHintRequested stops the picker from launching again when true is observed
                    // a second time after a successful launch.
                    if (paymentViewModel != null && !paymentViewModel.isHintRequested) {
                        Context context = walletFragment.getContext();
                        if (context != null) {
                            // Opens the credential hint picker
                            HintRequest hintRequest = new HintRequest.Builder().setHintPickerConfig(new CredentialPickerConfig.Builder().setShowCancelButton(true).build()).setPhoneNumberIdentifierSupported(true).build();
                            CredentialsOptions.Builder builder = new CredentialsOptions.Builder();
                            builder.forceEnableSaveDialog();
                            CredentialsOptions options = builder.build();
                            // The client is built from the fragment's context with the options
                            // above and only produces the PendingIntent; nothing appears until
                            // that intent is started below.
                            CredentialsClient credentialsClient = com.google.android.gms.auth.api.credentials.Credentials.getClient(context, options);
                            PendingIntent pendingIntent = credentialsClient.getHintPickerIntent(hintRequest);
                            try {
                                // The request code lets the fragment's result callback recognise
                                // this picker's result; the null fill-in intent and zero flags
                                // send the intent as it is.
                                walletFragment.startIntentSenderForResult(pendingIntent.getIntentSender(), walletFragment.credentialRequestCode, null, 0, 0, 0, null);
                                PaymentViewModel paymentViewModel2 = walletFragment.walletViewModel;
                                if (paymentViewModel2 != null) {
                                    // The flag is set only after a successful start; if sending
                                    // throws, it stays false, so a later true value can try again.
                                    paymentViewModel2.isHintRequested = true;
                                }
                            } catch (IntentSender.SendIntentException e) {
                                // A failed launch is only logged, and the UI is not told.
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                WalletFragment walletFragment = this.fragment;
                String str = (String) obj;
                TextView textView = walletFragment.footerWalletNameView;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            }
            case 2: {
                WalletFragment walletFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = WalletFragment.NO_OFFSET_FLAG;
                if (bool.booleanValue()) {
                    PaymentModel paymentModel = walletFragment2.paymentModel;
                    PaymentOption paymentOption = paymentModel == null ? null : paymentModel.getPaymentOption();
                    // otherParams is used only if it is a HashMap; anything else becomes null
                    // before the lookup.
                    Object otherParams = paymentOption != null ? paymentOption.getOtherParams() : null;
                    String valueOf = String.valueOf(PaymentOptionUtils.getParamValue("bankCode", otherParams instanceof HashMap ? (HashMap) otherParams : null));
                    // The bankCode value is stored as vpa before the offer check and is kept even
                    // when no offer applies.
                    walletFragment2.vpa = valueOf;
                    // The offer view shows only when an offer is available, the chain down to a
                    // payment type is non-null, and isOfferApplicable accepts vpa with that type.
                    if (PaymentOptionUtils.isOfferAvailable()) {
                        PaymentModel paymentModel2 = walletFragment2.paymentModel;
                        if (paymentModel2 != null) {
                            PaymentOption paymentOption2 = paymentModel2.getPaymentOption();
                            if (paymentOption2 != null) {
                                PaymentType paymentType = paymentOption2.getPaymentType();
                                if (paymentType != null) {
                                    String str2 = walletFragment2.vpa;
                                    if (PaymentOptionUtils.isOfferApplicable(str2, paymentType)) {
                                        i2 = 1;
                                    }
                                }
                            }
                        }
                        // i2 is 1 only when isOfferApplicable returned true.
                        if (i2 != 0) {
                            View view = walletFragment2.offerAppliedView;
                            if (view == null) {
                                return;
                            }
                            view.setVisibility(0);
                            return;
                        }
                    }
                    // Reached when no offer is available or when it does not apply; 8 is
                    // View.GONE.
                    View view2 = walletFragment2.offerAppliedView;
                    if (view2 != null) {
                        view2.setVisibility(8);
                        return;
                    }
                    return;
                }
                // A false value hides the view without touching vpa.
                View view3 = walletFragment2.offerAppliedView;
                if (view3 != null) {
                    view3.setVisibility(8);
                    return;
                }
                return;
            }
            default: {
                WalletFragment walletFragment3 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i4 = WalletFragment.NO_OFFSET_FLAG;
                boolean booleanValue = bool2.booleanValue();
                ImageView imageView = walletFragment3.verifiedIcon;
                if (imageView == null) {
                    return;
                }
                if (!booleanValue) {
                    // 8 is View.GONE; for true, i2 keeps its 0, which is View.VISIBLE.
                    i2 = 8;
                }
                imageView.setVisibility(i2);
                return;
            }
        }
    }

    public WalletMessageObserver(WalletFragment walletFragment, int i) {
        this.caseIndex = i;
        this.fragment = walletFragment;
    }
}
