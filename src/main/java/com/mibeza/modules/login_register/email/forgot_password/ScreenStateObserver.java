/*
 * Serves as one LiveData observer for four screens: onChanged switches on screenKind, casts target
 * and value to that screen's types and updates it. Kind 0 shows a String through showToast, and
 * kind 1 either opens phone verification or toasts a GenericResponse. Kind 2 renders a Resource of
 * series data into the seasons list, and any other kind shows or hides offer views on a checkout
 * fragment from a Boolean. A value of the wrong type throws ClassCastException.
 */
package com.mibeza.modules.login_register.email.forgot_password;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.model.GenericResponse;
import com.mibeza.model.SeriesResponse;
import com.mibeza.model.SeriesSubData;
import com.mibeza.modules.login_register.phone_number.otp_verify.VerifyPhoneNumberActivity;
import com.mibeza.modules.login_register.phone_number.phone_login_register.LoginRegisterPhoneNumberActivity;
import com.mibeza.modules.seasons.SeasonCategoryAdapter;
import com.mibeza.modules.seasons.SeasonsActivity;
import com.mibeza.utils.Resource;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.ui.view.fragments.CheckoutPaymentOptionsFragment;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Shared observer; screenKind selects which screen the target object belongs to.
 */
public final class ScreenStateObserver implements Observer {

    /**
     * Held for as long as the observer is registered, and cast anew on every change.
     */
    public final Object target;

    /**
     * Kind 0 expects a ResetPasswordActivity, 1 a LoginRegisterPhoneNumberActivity and 2 a
     * SeasonsActivity. Any other value expects a CheckoutPaymentOptionsFragment. A target that does not match its kind throws
     * ClassCastException in onChanged.
     */
    public final int screenKind;

    public ScreenStateObserver(Object target, int screenKind) {
        this.screenKind = screenKind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Java matches case values, not order, so listing default first changes nothing; every
        // branch returns, so none falls through.
        switch (screenKind) {
            default: {
                CheckoutPaymentOptionsFragment fragment = (CheckoutPaymentOptionsFragment)target;
                Boolean visible = (Boolean)value;
                int defaultValue = CheckoutPaymentOptionsFragment.DEFAULT_VALUE;
                // Unboxing throws NullPointerException if the LiveData holds null.
                if (visible) {
                    // Each view is null-checked, so a fragment whose views are not yet created is
                    // skipped rather than crashing.
                    View changeOfferView = fragment.changeOfferLayout;
                    if (changeOfferView != null) changeOfferView.setVisibility(0);
                    TextView changeOfferLabel = fragment.offerTitle;
                    if (changeOfferLabel != null) {
                        // Offer info is read once per label, and when it is null both labels get
                        // null text.
                        OfferInfo offerInfo = InternalConfig.INSTANCE.getOfferInfo();
                        changeOfferLabel.setText(offerInfo == null ? null : offerInfo.getTitle());
                    }
                    TextView changeOfferSubcaption = fragment.offerDetails;
                    if (changeOfferSubcaption != null) {
                        OfferInfo offerInfo = InternalConfig.INSTANCE.getOfferInfo();
                        changeOfferSubcaption.setText(offerInfo != null ? offerInfo.getDescription() : null);
                    }
                    return;
                }

                // False hides only the layout, and the labels keep their last text.
                View changeOfferView = fragment.changeOfferLayout;
                if (changeOfferView != null) changeOfferView.setVisibility(8);

                return;
            }
            case 2: {
                SeasonsActivity activity = (SeasonsActivity)target;
                Resource resource = (Resource)value;
                int defaultCode = SeasonsActivity.defaultCode;
                // A null status would throw NullPointerException at hashCode.
                String status = resource.status;
                // Hash codes of "SUCCESS", "ERROR" and "LOADING"
                switch (status.hashCode()) {
                    // The equals inside each case guards against another string sharing the hash;
                    // unknown statuses reach default and change nothing.
                    case -1149187101: {
                        if (status.equals("SUCCESS")) {
                            SeriesResponse response = (SeriesResponse)resource.data;
                            ((ProgressBar)activity.binding.progressBar).setVisibility(8);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                            layoutManager.setOrientation(1);
                            ((RecyclerView)activity.binding.rvSeason).setLayoutManager(layoutManager);
                            RecyclerView recyclerView = (RecyclerView)activity.binding.rvSeason;
                            // If the response or its list is null, the adapter stays null, and
                            // setAdapter(null) clears any list shown before.
                            SeasonCategoryAdapter seasonCategoryAdapter = null;
                            if (response != null) {
                                List<SeriesSubData> seriesDataList = response.getData();
                                if (seriesDataList != null) {
                                    seasonCategoryAdapter = new SeasonCategoryAdapter(activity, seriesDataList, activity.repository);
                                }
                            }
                            recyclerView.setAdapter(seasonCategoryAdapter);
                        }
                        return;
                    }
                    case 66247144: {
                        if (status.equals("ERROR")) {
                            // A null message hides the progress bar without showing a toast.
                            String message = resource.message;
                            ((ProgressBar)activity.binding.progressBar).setVisibility(8);
                            if (message != null)
                                Toast.makeText(activity, message, 1).show();
                        }
                        return;
                    }
                    case 1054633244: {
                        // LOADING shows the bar and SUCCESS and ERROR hide it, so the bar follows
                        // the latest status.
                        if (status.equals("LOADING")) {
                            ((ProgressBar)activity.binding.progressBar).setVisibility(0);
                        }
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            case 1: {
                LoginRegisterPhoneNumberActivity activity = (LoginRegisterPhoneNumberActivity)target;
                GenericResponse data = (GenericResponse)value;
                int defaultCode = LoginRegisterPhoneNumberActivity.DEFAULT_CODE;
                // areEqual is null-safe, so a null response text takes the toast path; a null
                // GenericResponse itself throws at getResponse.
                if (kotlin.jvm.internal.Intrinsics.areEqual(data.getResponse(), "201 CREATED")) {
                    Intent intent = new Intent(activity, VerifyPhoneNumberActivity.class);
                    // Both extras are trimmed, so " 12345 " in the phone box is sent as "12345".
                    intent.putExtra("USER_PHONE_NUMBER", StringsKt.trim((CharSequence) activity.binding.phoneInput.getText().toString()).toString());
                    // The AUTH_TYPE extra is filled from headingText.
                    intent.putExtra("AUTH_TYPE", StringsKt.trim((CharSequence) activity.binding.headingText.getText().toString()).toString());
                    // The start options are built from the activity and the img_app_logo view.
                    activity.startActivity(intent, androidx.core.app.c.a(activity, activity.findViewById(R.id.img_app_logo)).b());
                    return;
                }
                // Any other response text shows getData() as a toast.
                Toast.makeText(activity, data.getData(), 1).show();
                return;
            }
            case 0: {
                ResetPasswordActivity activity = (ResetPasswordActivity)target;
                // The value may be null, since showToast ignores null.
                String message = (String)value;
                int noFlag = ResetPasswordActivity.NO_FLAG;
                activity.showToast(message);
                return;
            }
        }
    }
}
