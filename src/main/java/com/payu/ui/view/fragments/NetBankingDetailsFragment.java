/*
 * Collects a bank account number, IFSC, account holder name, account type and, for
 * standing-instruction (SI) payments, a verification mode, then starts a net-banking payment.
 * onCreateView binds the views and registers the fragment as their focus, click and text listener.
 * It also builds a fragment-scoped BeneficiaryViewModel from the payment model parcelled in the
 * arguments, and subscribes to its LiveData fields so every validation result is pushed back onto
 * views. Focus changes and text edits write validity flags and colors into that view model and
 * then call validateForm. The account type and verification mode pickers are bottom sheets: they
 * are requested through view-model LiveData, opened by showBottomSheet and wired in
 * onSheetViewCreated. The pay tap assembles a PaymentModel, plus a beneficiary detail when SI
 * params exist, and hands it to the API layer's makePayment.
 */
package com.payu.ui.view.fragments;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PayUBeneficiaryAccountType;
import com.payu.base.models.PayUBeneficiaryDetail;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.managers.NetworkManager;
import com.payu.ui.model.utils.AnalyticsLogger;
import com.payu.ui.model.utils.ImageLoader;
import com.payu.ui.model.widgets.BottomSheetWidget;
import com.payu.ui.viewmodel.BeneficiaryViewModel;
import com.payu.ui.viewmodel.CardViewModelFactory;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.HashMap;

/**
 * The fragment itself is the single TextWatcher for all four text fields, so afterTextChanged
 * tells the fields apart only by which one currently has focus.
 */
public final class NetBankingDetailsFragment extends androidx.fragment.app.Fragment implements View.OnFocusChangeListener, View.OnClickListener, BottomSheetWidget.BottomSheetListener, TextWatcher {

    /**
     * Fallback used when a LiveData value has an unexpected type: 0 becomes the bottom-sheet
     * layout id in the sheet observers and the color int in resolveColor.
     */
    public static final int DEFAULT_VALUE = 0;
    public BeneficiaryViewModel viewModel;
    public CheckoutViewModel activityViewModel;
    public PaymentModel paymentModel;
    /**
     * Holds the label text of the chosen account-type radio button. The pay tap maps this text to
     * an enum, so it must keep matching the labels compared there.
     */
    public String selectedAccountType;
    /**
     * Radio button id from the last account-type choice, restored into the group when the sheet is
     * reopened. It is null until the user first picks a type.
     */
    public Integer checkedAccountTypeId;
    /**
     * Points at the most recently shown sheet; the radio, close-icon and selection handlers
     * dismiss through this reference.
     */
    public BottomSheetWidget bottomSheet;

    public EditText accountNumberInput;
    public EditText ifscInput;
    public EditText accountHolderNameInput;
    public EditText accountTypeInput;
    public EditText verificationModeInput;
    public RelativeLayout verificationModeContainer;
    public LinearLayout verificationModeList;
    public TextView siSummaryTitle;
    public RelativeLayout siSummaryTitleLayout;
    public ProgressBar ifscProgressBar;
    public TextView ifscErrorText;
    public ImageView bankImage;
    public TextView consentText;
    public TextView accountNumberErrorText;
    public TextView accountNumberLabel;
    public Button payButton;
    public TextView offerTitle;
    public TextView offerDetails;
    public TextView changeOfferButton;
    public RelativeLayout changeOfferLayout;

    public RelativeLayout accountNumberLayout, accountHolderNameLayout, ifscLayout, accountTypeLayout;

    /**
     * A new widget is created on each call and replaces the previous reference, so later
     * dismissals act only on the latest sheet. The layout id travels under "layoutId", and the tag
     * must match one of the checks in onSheetViewCreated.
     */
    public final void showBottomSheet(int layoutId, String tag) {
        // Skips the sheet entirely when the host activity is gone or going, because showing a
        // dialog fragment on a finishing activity's fragment manager would fail.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            bottomSheet = new BottomSheetWidget();
            Bundle bundle = new Bundle();
            bundle.putInt("layoutId", layoutId);
            bottomSheet.setArguments(bundle);
            bottomSheet.show(getActivity().getSupportFragmentManager(), tag);
            // The listener is attached after show, and the widget's onSheetViewCreated and
            // onSheetShown callbacks reach this fragment through it.
            if (bottomSheet != null) {
                bottomSheet.listener = this;
            }
        }
    }

    //OnCreate of the fragment
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundleData = this.getArguments();
        if (bundleData != null) {
            // paymentModel stays null when no arguments were supplied; the payment option, charges
            // and payment type read from it in onCreateView then all come out null.
            paymentModel = bundleData.getParcelable("paymentModel");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

       // The view is inflated without attaching to container, because the fragment manager adds
       // the returned view itself.
       View view = inflater.inflate(R.layout.add_net_banking_details_layout, container, false);

        // Get Views from xml
        accountNumberInput = view == null ? null : (EditText) view.findViewById(R.id.et_account_number);
        accountHolderNameInput = view == null ? null : (EditText) view.findViewById(R.id.et_account_holder_name);
        ifscInput = view == null ? null : (EditText) view.findViewById(R.id.etIfsc);
        if (ifscInput != null) {
            // Forces upper case and caps the IFSC at 11 characters, which matches the 11-length
            // checks in afterTextChanged. For example, typing "sbin00012345" leaves "SBIN0001234".
            ifscInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(11)});
        }
        ifscErrorText = view == null ? null : (TextView) view.findViewById(R.id.tvIfscError);
        ifscProgressBar = view == null ? null : (ProgressBar) view.findViewById(R.id.pbfetchIfsc);
        accountTypeInput = view == null ? null : (EditText) view.findViewById(R.id.et_account_type);
        bankImage = view == null ? null : (ImageView) view.findViewById(R.id.iv_bank_image);
        accountNumberLayout = view == null ? null : (RelativeLayout) view.findViewById(R.id.rlAccountNumber);
        payButton = view == null ? null : (Button) view.findViewById(R.id.btnPay);
        consentText = view == null ? null : (TextView) view.findViewById(R.id.tv_consent_text);
        accountNumberErrorText = view == null ? null : (TextView) view.findViewById(R.id.tvAccountNumberMinLengthError);
        accountHolderNameLayout = view == null ? null : (RelativeLayout) view.findViewById(R.id.rlAccountHolderName);
        ifscLayout = view == null ? null : (RelativeLayout) view.findViewById(R.id.rlIfsc);
        accountTypeLayout = view == null ? null : (RelativeLayout) view.findViewById(R.id.rlAccountType);
        accountNumberLabel = view == null ? null : (TextView) view.findViewById(R.id.tvAccountNumberLabel);
        verificationModeContainer = view == null ? null : (RelativeLayout) view.findViewById(R.id.rlVerificationMode);
        verificationModeList = view == null ? null : (LinearLayout) view.findViewById(R.id.llVerificationMode);
        verificationModeInput = view == null ? null : (EditText) view.findViewById(R.id.et_verification_mode);
        siSummaryTitle = view == null ? null : (TextView) view.findViewById(R.id.tv_si_summary_title);
        siSummaryTitleLayout = view == null ? null : (RelativeLayout) view.findViewById(R.id.tv_si_summary_title_layout);

        offerTitle = view == null ? null : (TextView) view.findViewById(R.id.tvOfferTitle);
        offerDetails = view == null ? null : (TextView) view.findViewById(R.id.tvOfferDetails);
        changeOfferButton = view == null ? null : (TextView) view.findViewById(R.id.changeOfferButton);
        changeOfferLayout = view == null ? null : (RelativeLayout) view.findViewById(R.id.changeOfferOption);

        if (changeOfferButton != null)
            changeOfferButton.setOnClickListener(this);

        // Styles the pay button before its colors are applied on the next lines.
        ImageLoader.setupButton(payButton);

        if (accountNumberInput != null)
            accountNumberInput.setOnFocusChangeListener(this);
        if (accountHolderNameInput != null)
            accountHolderNameInput.setOnFocusChangeListener(this);
        if (ifscInput != null)
            ifscInput.setOnFocusChangeListener(this);
        if (accountTypeInput != null)
            accountTypeInput.setOnClickListener(this);

        if (verificationModeInput != null) {
            verificationModeInput.setOnClickListener(this);
        }
        if (accountNumberInput != null)
            accountNumberInput.addTextChangedListener(this);
        if (accountHolderNameInput != null)
            accountHolderNameInput.addTextChangedListener(this);
        if (ifscInput != null)
            ifscInput.addTextChangedListener(this);
        if (accountTypeInput != null)
            accountTypeInput.addTextChangedListener(this);
        if (payButton != null)
            payButton.setOnClickListener(this);

        // The pay button takes the configured primary color when the API layer and its config
        // exist, and otherwise the default primary color resource.
        ImageLoader.setButtonBackgroundColor(requireContext(), payButton, SdkUiInitializer.INSTANCE.getApiLayer() == null || SdkUiInitializer.INSTANCE.getApiLayer().getConfig() == null ? null : SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor(), R.color.one_payu_colorPrimary);
        ImageLoader.setButtonTextColor(payButton, SdkUiInitializer.INSTANCE.getApiLayer() == null || SdkUiInitializer.INSTANCE.getApiLayer().getConfig() == null ? null : SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getBaseTextColor());

        //Pass params to ViewModel via CardViewModelFactory file
        HashMap<String, Object> args = new HashMap<>();
        // The factory receives the payment model under the same "paymentModel" key that onCreate
        // read it from, so onCreate must already have run.
        args.put("paymentModel", paymentModel);

        // When the activity is finishing or destroyed, viewModel stays null, every observer below
        // is skipped and the focus, click and text handlers become no-ops.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            CardViewModelFactory viewModelFactory = new CardViewModelFactory(getActivity().getApplication(), args);
            //Initialise viewmodel
            viewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(BeneficiaryViewModel.class);
            androidx.fragment.app.FragmentActivity activity = getActivity();
            // CheckoutViewModel is scoped to the activity, so charges and offers set here are
            // shared with the rest of the checkout screens.
            CheckoutViewModel checkoutViewModel = activity == null ? null : new androidx.lifecycle.ViewModelProvider(activity).get(CheckoutViewModel.class);
            //Initialise checkout view model
            if (checkoutViewModel != null) {
                activityViewModel = checkoutViewModel;
            } else {
                throw sneakyThrow(new Exception("Invalid Activity"));
            }
            PaymentOption paymentOption = paymentModel == null ? null : paymentModel.getPaymentOption();
            Double additionalCharge = paymentOption == null ? null : paymentOption.getAdditionalCharge();
            Double gst = paymentOption == null ? null : paymentOption.getGst();
            PaymentType paymentType = paymentOption == null ? null : paymentOption.getPaymentType();
            // Only NB payments can count as SI, and then only when the API layer's payment params
            // carry SI params. Every other payment type reports false.
            boolean isSiTransaction = false;
            if (paymentType == PaymentType.NB) {
                BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                PayUSIParams siParams = apiLayer == null || apiLayer.getPayUPaymentParams() == null ? null : apiLayer.getPayUPaymentParams().getPayUSIParams();
                isSiTransaction = siParams != null;
            }
            // Pushes the option's additional charge and GST, plus the SI flag, to the activity so
            // it can update the shared charge display.
            activityViewModel.updateChargeDetails(additionalCharge, gst, isSiTransaction);
        }
        //Observe values via viewmodel
        if (viewModel != null && viewModel.ifscError != null) {
            // Each observer is bound to the view lifecycle owner, so it stops when the view is
            // destroyed and is registered again when onCreateView runs next; every subscription
            // checks the LiveData for null first.
            viewModel.ifscError.observe(getViewLifecycleOwner(), this::setIfscError);
        }
        if (viewModel != null && viewModel.accountHolderNameFocus != null) {
            viewModel.accountHolderNameFocus.observe(getViewLifecycleOwner(), this::setAccountHolderNameMandatoryError);
        }
        if (viewModel != null && viewModel.payButtonEnabled != null) {
            viewModel.payButtonEnabled.observe(getViewLifecycleOwner(), this::setPayButtonVisibility);
        }
        if (viewModel != null && viewModel.verificationModeBottomSheet != null) {
            viewModel.verificationModeBottomSheet.observe(getViewLifecycleOwner(), this::showVerificationModeBottomSheet);
        }
        if (viewModel != null && viewModel.accountTypeBottomSheet != null) {
            viewModel.accountTypeBottomSheet.observe(getViewLifecycleOwner(), this::showAccountTypeBottomSheet);
        }
        if (viewModel != null && viewModel.accountNumberMandatoryError != null) {
            viewModel.accountNumberMandatoryError.observe(getViewLifecycleOwner(), this::setAccountNumberMandatoryError);
        }
        if (viewModel != null && viewModel.accountNumberLengthError != null) {
            viewModel.accountNumberLengthError.observe(getViewLifecycleOwner(), this::setAccountNumberLengthError);
        }
        if (viewModel != null && viewModel.accountNumberPrefixError != null) {
            viewModel.accountNumberPrefixError.observe(getViewLifecycleOwner(), this::setAccountNumberPrefixError);
        }
        if (viewModel != null && viewModel.accountNumberConstraintsError != null) {
            viewModel.accountNumberConstraintsError.observe(getViewLifecycleOwner(), this::setAccountNumberConstraintsError);
        }
        if (viewModel != null && viewModel.accountHolderNameColor != null) {
            viewModel.accountHolderNameColor.observe(getViewLifecycleOwner(), this::setAccountHolderNameColor);
        }
        if (viewModel != null && viewModel.ifscColor != null) {
            viewModel.ifscColor.observe(getViewLifecycleOwner(), this::setIfscColor);
        }
        if (viewModel != null && viewModel.accountNumberColor != null) {
            // accountNumberColor drives the tint of the whole account number row, not just the
            // text.
            viewModel.accountNumberColor.observe(getViewLifecycleOwner(), this::setAccountNumberLayout);
        }
        if (viewModel != null && viewModel.accountTypeColor != null) {
            viewModel.accountTypeColor.observe(getViewLifecycleOwner(), this::setAccountTypeLayout);
        }
        if (viewModel != null && viewModel.ifscProgressVisibility != null) {
            viewModel.ifscProgressVisibility.observe(getViewLifecycleOwner(), this::setIfscProgressbar);
        }
        if (viewModel != null && viewModel.ifscErrorMessage != null) {
            viewModel.ifscErrorMessage.observe(getViewLifecycleOwner(), this::setIfscContent);
        }
        if (viewModel != null && viewModel.accountTypeContent != null) {
            viewModel.accountTypeContent.observe(getViewLifecycleOwner(), this::setAccountTypeContent);
        }
        if (viewModel != null && viewModel.consentVisibility != null) {
            // consentVisibility toggles the consent text view, while consentText below changes its
            // wording.
            viewModel.consentVisibility.observe(getViewLifecycleOwner(), this::hideConsentOfNetBankingLayout);
        }
        if (viewModel != null && viewModel.siViewsVisibility != null) {
            viewModel.siViewsVisibility.observe(getViewLifecycleOwner(), this::showSIViews);
        }
        if (viewModel != null && viewModel.verificationModeVisibility != null) {
            viewModel.verificationModeVisibility.observe(getViewLifecycleOwner(), this::setBeneficiaryVerificationScheme);
        }

        if (viewModel != null && viewModel.consentText != null) {
            viewModel.consentText.observe(getViewLifecycleOwner(), this::updateConsentText);
        }

        // The change-offer row reacts to the shared activity view model rather than the
        // beneficiary view model.
        if (activityViewModel != null && activityViewModel.offerRefreshedForChange != null)
            activityViewModel.offerRefreshedForChange.observe(getViewLifecycleOwner(), (it) -> onOfferRefreshedForChange(it));

        //Initial focus
        if (accountNumberInput != null)
            accountNumberInput.requestFocus();

        //Initially check accountNumber field as part of Initialisation
        if (viewModel != null)
            viewModel.onAccountNumberFocusChanged(true);

        return view;
    }

    // Show account type bottom sheet layout
    private void showAccountTypeBottomSheet(Object resources) {
        // A null value means no pending request. Any other non-Integer value falls back to
        // DEFAULT_VALUE, 0, as the layout id.
        if (resources == null) return;
        int res = resources instanceof Integer ? (int) resources : DEFAULT_VALUE;
        showBottomSheet(res, "AccountType_Bottom_Sheet_Tag");
        // Resetting to null stops the sheet from reopening when a new observer gets the last
        // stored value, for example after the view is recreated; the null check above then returns
        // early.
        if (viewModel != null && viewModel.accountTypeBottomSheet != null) viewModel.accountTypeBottomSheet.setValue(null);
    }

    private void setBeneficiaryVerificationScheme(Object value) {
        // Anything other than a Boolean, including null, hides the verification mode row.
        boolean isVisible = value instanceof Boolean ? (Boolean) value : false;
        verificationModeContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    private void setIfscProgressbar(Object value) {
        boolean isVisible = value instanceof Boolean ? (Boolean) value : false;
        // A non-Boolean or null value hides the IFSC progress spinner.
        ifscProgressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * This changes only the text; whether the IFSC error view is shown is decided separately by
     * setIfscContent.
     */
    private void setIfscError(Object ifscError) {
        if (ifscError instanceof String) {
            ifscErrorText.setText((String) ifscError);
        }
    }

    /**
     * A String from ifscErrorMessage shows that message, and null or any other type hides the IFSC
     * error view, so posting null is how the error is cleared.
     */
    private void setIfscContent(Object value) {
        if (value instanceof String) {
            ifscErrorText.setText((String) value);
            ifscErrorText.setVisibility(View.VISIBLE);
        } else {
            ifscErrorText.setVisibility(View.GONE);
        }
    }

    /**
     * accountTypeContent shares the account number error view, so a String here replaces whatever
     * account number error was shown, and null hides that view.
     */
    private void setAccountTypeContent(Object value) {
        if (value instanceof String) {
            accountNumberErrorText.setText((String) value);
            accountNumberErrorText.setVisibility(View.VISIBLE);
        } else {
            accountNumberErrorText.setVisibility(View.GONE);
        }
    }

    /**
     * The four account number setters all write into one TextView and leave its visibility
     * unchanged, so the most recent String emitted by any of them is what is displayed.
     */
    private void setAccountNumberMandatoryError(Object accountError) {
        if (accountError instanceof String) {
            accountNumberErrorText.setText((String) accountError);
        }
    }

    private void setAccountNumberLengthError(Object accountLengthError) {
        if (accountLengthError instanceof String) {
            accountNumberErrorText.setText((String) accountLengthError);
        }
    }

    private void setAccountNumberPrefixError(Object accountPrefixError) {
        if (accountPrefixError instanceof String) {
            accountNumberErrorText.setText((String) accountPrefixError);
        }
    }

    private void setAccountNumberConstraintsError(Object constraints) {
        if (constraints instanceof String) {
            accountNumberErrorText.setText((String) constraints);
        }
    }

    /**
     * Only String values change the consent text; the Boolean TRUE and FALSE values that
     * onFocusChange and onClick post to accountHolderNameFocus leave it as it is.
     */
    private void setAccountHolderNameMandatoryError(Object holderNameError) {
        if (holderNameError instanceof String) {
            consentText.setText((String) holderNameError);
        }
    }

    // Colors arrive either as a color resource id or as a color string from the config
    private int resolveColor(Object color) {
        if (color instanceof Integer) {
            // Resource ids are resolved against the current theme, so themed color resources pick
            // up the active theme's values.
            return getResources().getColor((Integer) color, requireContext().getTheme());
        }
        if (color instanceof String) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for an unparseable string.
            return Color.parseColor((String) color);
        }
        // null or any other type yields 0, which is a fully transparent tint.
        return DEFAULT_VALUE;
    }

    private void setAccountNumberLayout(Object accountNumberColor) {
        int color = resolveColor(accountNumberColor);
        accountNumberLayout.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    private void setAccountTypeLayout(Object accountTypeColor) {
        int color = resolveColor(accountTypeColor);
        accountTypeLayout.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    private void setAccountHolderNameColor(Object accountHolderNameColor) {
        int color = resolveColor(accountHolderNameColor);
        accountHolderNameLayout.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    private void setIfscColor(Object ifscColor) {
        int color = resolveColor(ifscColor);
        // The IFSC color tints both the error text and the field background, so the error message
        // always matches the border state.
        ifscErrorText.setTextColor(color);
        ifscLayout.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public final void onFocusChange(View field, boolean appliedFlags) {
        // Any focus change marks both picker sheets as closed, since focus moving to a field means
        // no sheet is in use.
        if (viewModel != null)
            viewModel.setAccountTypeSheetOpen(false);
        if (viewModel != null)
            viewModel.setVerificationModeSheetOpen(false);

        // The clicked field is identified by view id; fields other than the three handled below
        // only clear the sheet flags.
        Integer id = field == null ? null : field.getId();

        //Account number focus
        if (id != null && id == R.id.et_account_number) {
            if (viewModel != null)
                viewModel.onAccountNumberFocusChanged(appliedFlags);
            if (viewModel != null)
                viewModel.validateAccountNumber(accountNumberInput == null || accountNumberInput.getText() == null ? null : accountNumberInput.getText().toString(), appliedFlags);
        }
        //Ifsc focus
        else if (id != null && id == R.id.etIfsc) {
            if (viewModel != null) {
                // On gaining focus, a pending invalid-IFSC message is cleared so the user is not
                // shown an error while typing; the tint switches to the focus color.
                if (appliedFlags) {
                    if (!viewModel.isIfscValid) {
                        viewModel.ifscErrorMessage.setValue(null);
                    }
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    String primaryColor = apiLayer == null || apiLayer.getConfig() == null ? null : apiLayer.getConfig().getPrimaryColor();
                    // A null or empty configured primary color falls back to the default resource
                    // id; otherwise the color string itself is posted and resolveColor parses it.
                    if (primaryColor == null || primaryColor.length() == 0) {
                        viewModel.ifscColor.setValue(R.color.one_payu_colorPrimary);
                    } else {
                        viewModel.ifscColor.setValue(SdkUiInitializer.INSTANCE.getApiLayer() == null || SdkUiInitializer.INSTANCE.getApiLayer().getConfig() == null ? null : SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor());
                    }
                } else if (viewModel.isIfscValid) {
                    viewModel.ifscColor.setValue(R.color.payu_color_338f9dbd);
                } else {
                    viewModel.ifscErrorMessage.setValue(viewModel.application.getString(R.string.payu_invalid_ifsc_code));
                    viewModel.ifscColor.setValue(R.color.payu_color_de350b);
                }
            }
        }
        //Account holder name focus
        else if (id != null && id == R.id.et_account_holder_name) {
            if (viewModel != null) {
                if (appliedFlags) {
                    // TRUE marks the holder name field as focused; the field then uses the same
                    // primary-or-default focus color choice as the IFSC field.
                    viewModel.accountHolderNameFocus.setValue(Boolean.TRUE);
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    String primaryColor = apiLayer == null || apiLayer.getConfig() == null ? null : apiLayer.getConfig().getPrimaryColor();
                    if (primaryColor == null || primaryColor.length() == 0) {
                        viewModel.accountHolderNameColor.setValue(R.color.one_payu_colorPrimary);
                    } else {
                        viewModel.accountHolderNameColor.setValue(SdkUiInitializer.INSTANCE.getApiLayer() == null || SdkUiInitializer.INSTANCE.getApiLayer().getConfig() == null ? null : SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor());
                    }
                } else {
                    viewModel.accountHolderNameFocus.setValue(Boolean.FALSE);
                    // On blur the color reflects isAccountHolderNameValid, which afterTextChanged
                    // recomputes on every edit.
                    if (viewModel.isAccountHolderNameValid) {
                        viewModel.accountHolderNameColor.setValue(R.color.payu_color_338f9dbd);
                    } else {
                        viewModel.accountHolderNameColor.setValue(R.color.payu_color_de350b);
                    }
                }
            }
        }
    }

    private void onOfferRefreshedForChange(Object offer) {
        if (changeOfferLayout != null) {
            // The change-offer row is shown only while the refreshed offer is non-null.
            changeOfferLayout.setVisibility(offer != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        Integer id = view == null ? null : view.getId();
        // Tapping the account type field moves focus to its row and posts the sheet layout id; the
        // observer then opens the sheet and resets the request to null.
        if (id != null && id == R.id.et_account_type) {
            if (accountTypeLayout != null) {
                accountTypeLayout.requestFocus();
            }
            if (viewModel != null) {
                viewModel.accountHolderNameFocus.setValue(Boolean.FALSE);
            }
            if (viewModel != null) {
                viewModel.accountHolderNameFocus.setValue(Boolean.FALSE);
                viewModel.accountTypeBottomSheet.setValue(R.layout.account_type_bottom_sheet_layout);
            }
        } else if (id != null && id == R.id.et_verification_mode) {
            if (verificationModeContainer != null) {
                verificationModeContainer.requestFocus();
            }
            if (viewModel != null) {
                viewModel.accountHolderNameFocus.setValue(Boolean.FALSE);
            }
            if (viewModel != null) {
                viewModel.accountHolderNameFocus.setValue(Boolean.FALSE);
                viewModel.verificationModeBottomSheet.setValue(R.layout.mode_of_verification_type_bottom_sheet_layout);
            }
        } else if (id != null && id == R.id.btnPay) {
            // A payment is started only when a network connection is available; otherwise the
            // branch below waits for connectivity and shows an error.
            if (ImageLoader.isNetworkAvailable(getContext())) {
                ImageLoader.onPaymentStarted();
                if (viewModel != null) {
                    String accountHolderName = String.valueOf(accountHolderNameInput == null ? null : accountHolderNameInput.getText());
                    String accountNumber = String.valueOf(accountNumberInput == null ? null : accountNumberInput.getText());
                    String ifsc = String.valueOf(ifscInput == null ? null : ifscInput.getText());
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    PayUSIParams siParams = apiLayer == null || apiLayer.getPayUPaymentParams() == null ? null : apiLayer.getPayUPaymentParams().getPayUSIParams();
                    // The label text becomes an enum. For example, "Current account" gives
                    // CURRENT, while "Savings account", null or any other label gives SAVINGS.
                    PayUBeneficiaryAccountType accountType = kotlin.jvm.internal.Intrinsics.areEqual(selectedAccountType, "Savings account")
                            ? PayUBeneficiaryAccountType.SAVINGS
                            : kotlin.jvm.internal.Intrinsics.areEqual(selectedAccountType, "Current account")
                            ? PayUBeneficiaryAccountType.CURRENT : PayUBeneficiaryAccountType.SAVINGS;
                    // A beneficiary detail is attached only for SI payments. Its fields are
                    // trimmed, so " 1234 " is sent as "1234".
                    if (siParams != null) {
                        PayUBeneficiaryDetail.Builder builder = new PayUBeneficiaryDetail.Builder()
                                .setBeneficiaryName(kotlin.text.StringsKt.trim((CharSequence) accountHolderName).toString())
                                .setBeneficiaryAccountNumber(kotlin.text.StringsKt.trim((CharSequence) accountNumber).toString())
                                .setBeneficiaryIfsc(kotlin.text.StringsKt.trim((CharSequence) ifsc).toString())
                                .setBeneficiaryAccountType(accountType);
                        // The verification mode is set only after one was chosen in the sheet,
                        // which leaves verificationMode non-empty.
                        if (viewModel.verificationMode.length() > 0) {
                            builder.setVerificationMode(viewModel.verificationMode);
                        }
                        siParams.setBeneficiaryDetail(builder.build());
                    }
                    AnalyticsLogger.logPaymentDetails(viewModel.application, viewModel.paymentOption, viewModel.verificationMode, 8);
                    BaseApiLayer paymentApiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (paymentApiLayer != null) {
                        PaymentOption paymentOption = viewModel.paymentOption;
                        PaymentFlowState flowState = viewModel.paymentFlowState;
                        // A fresh PaymentModel is built from the view model's option and flow
                        // state rather than reusing the fragment's argument model.
                        PaymentModel model = new PaymentModel();
                        model.setPaymentOption(paymentOption);
                        model.setPaymentFlowState(flowState);
                        Double additionalCharge = viewModel.paymentOption.getAdditionalCharge();
                        PaymentOption currentOption = viewModel.paymentOption;
                        // The charge details passed along are derived from the option's additional
                        // charge and its payment type, with a null type when there is no current
                        // option.
                        paymentApiLayer.makePayment(model,
                                ImageLoader.getAdditionalChargeDetails(viewModel.application, additionalCharge,
                                        currentOption != null ? currentOption.getPaymentType() : null));
                    }
                }
            } else {
                // Each offline tap unregisters the receiver stored in
                // NetworkManager.connectivityReceiver, then creates and registers a new one in its place.
                Context context = getContext().getApplicationContext();
                // The previous receiver is unregistered first; the IllegalArgumentException thrown
                // when it was never registered with this context is swallowed.
                if (context != null && NetworkManager.connectivityReceiver != null) {
                    try {
                        context.unregisterReceiver(NetworkManager.connectivityReceiver);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                NetworkManager.ConnectivityReceiver receiver = NetworkManager.connectivityReceiver = new NetworkManager.ConnectivityReceiver();
                if (context != null) {
                    // The new receiver listens for connectivity change broadcasts on the
                    // application context, so it is not tied to this fragment's lifecycle.
                    context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                }
                // The no-internet message is shown after the receiver is registered.
                ImageLoader.showErrorMessage(getResources().getString(R.string.payu_no_internet_connection), R.drawable.payu_no_internet, getActivity());

            }
        } else if (id != null && id == R.id.changeOfferButton) {
            // Offer changes are delegated to the activity-scoped view model; the refreshed offer
            // comes back through offerRefreshedForChange.
            if (activityViewModel != null)
                activityViewModel.onChangeOfferClicked();
        }
    }

    private void showVerificationModeBottomSheet(Object resources) {
        if (resources == null) return;
        // This mirrors showAccountTypeBottomSheet: null means nothing is pending, the sheet is
        // opened with its own tag, and the request is cleared afterwards.
        int res = resources instanceof Integer ? (int) resources : DEFAULT_VALUE;
        showBottomSheet(res, "VerificationMode_Bottom_Sheet_Tag");
        if (viewModel != null && viewModel.verificationModeBottomSheet != null) viewModel.verificationModeBottomSheet.setValue(null);
    }

    private void hideConsentOfNetBankingLayout(Object nsConsentMessageVisibility) {
        // A non-Boolean or null value hides the consent text.
        boolean isVisible = nsConsentMessageVisibility instanceof Boolean ? (Boolean) nsConsentMessageVisibility : false;
        consentText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void updateConsentText(Object nsConsentText) {
        String text = nsConsentText instanceof String ? (String) nsConsentText : null;
        // Null, non-String or empty values keep the current consent wording instead of blanking
        // it.
        if (text != null && !text.isEmpty()) {
            consentText.setText(text);
        }
    }

    private void showSIViews(Object siTransactionVisibility) {
        // Unlike the other visibility setters this defaults to true, so a non-Boolean value shows
        // the SI views. It shares verificationModeContainer with setBeneficiaryVerificationScheme,
        // and whichever emits last decides that row.
        boolean isVisible = siTransactionVisibility instanceof Boolean ? (Boolean) siTransactionVisibility : true;
        verificationModeContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        siSummaryTitleLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setPayButtonVisibility(Object payButtonEnabled) {
        // The value controls whether the pay button is enabled, not whether it is visible; a
        // non-Boolean value disables it.
        boolean isVisible = payButtonEnabled instanceof Boolean ? (Boolean) payButtonEnabled : false;
        payButton.setEnabled(isVisible);
    }

    @Override
    public final void onSheetViewCreated(View view, BottomSheetWidget BottomSheetType) {
        // The sheet tag picks the wiring: the verification mode tag gets radio buttons, and every
        // other tag is handled as the account type sheet.
        if (kotlin.jvm.internal.Intrinsics.areEqual(BottomSheetType.getTag(), "VerificationMode_Bottom_Sheet_Tag")) {
            if (viewModel != null) {
                viewModel.setAccountTypeSheetOpen(false);
            }
            if (viewModel != null) {
                viewModel.setVerificationModeSheetOpen(true);
            }

            RadioButton rbNetBanking = (RadioButton) view.findViewById(R.id.rb_net_banking);
            RadioButton rbDebitCard = (RadioButton) view.findViewById(R.id.rb_debit_card);

            // The stored mode preselects a radio: "NET_BANKING" checks net banking and any other
            // non-empty value checks debit card. An empty mode leaves both unchecked.
            if (!TextUtils.isEmpty(viewModel == null ? null : viewModel.verificationMode)) {
                String type = viewModel != null ? viewModel.verificationMode : null;
                if (kotlin.jvm.internal.Intrinsics.areEqual(type, "NET_BANKING")) {
                    rbNetBanking.setChecked(true);
                    rbDebitCard.setChecked(false);
                } else {
                    rbDebitCard.setChecked(true);
                    rbNetBanking.setChecked(false);
                }
            }
            // Choosing a mode stores it, logs it, closes the sheet flag, copies the radio label
            // into the field, revalidates the form and dismisses the sheet.
            rbNetBanking.setOnClickListener(view1 -> {
                if (viewModel != null) {
                    viewModel.verificationMode = "NET_BANKING";
                    AnalyticsLogger.logPaymentDetails(viewModel.application, viewModel.paymentOption, viewModel.verificationMode, 24);
                    viewModel.setVerificationModeSheetOpen(false);
                    if (verificationModeInput != null) verificationModeInput.setText(rbNetBanking.getText());
                    viewModel.validateForm();
                    if (bottomSheet != null) bottomSheet.dismissAllowingStateLoss();
                }
            });

            rbDebitCard.setOnClickListener(view12 -> {
                if (viewModel != null) {
                    viewModel.verificationMode = "DEBIT_CARD";
                    AnalyticsLogger.logPaymentDetails(viewModel.application, viewModel.paymentOption, viewModel.verificationMode, 24);
                    viewModel.setVerificationModeSheetOpen(false);
                    if (verificationModeInput != null) verificationModeInput.setText(rbDebitCard.getText());
                    viewModel.validateForm();
                    if (bottomSheet != null) bottomSheet.dismissAllowingStateLoss();
                }
            });
        } else {

            if (viewModel != null) {
                viewModel.setVerificationModeSheetOpen(false);
            }
            if (viewModel != null) {
                viewModel.setAccountTypeSheetOpen(true);
            }
            // The previous choice is restored before the listener is attached below, so restoring
            // it does not log, rewrite the field or dismiss the sheet.
            if (checkedAccountTypeId != null) {
                RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_account_type);
                if (radioGroup != null) {
                    radioGroup.check(checkedAccountTypeId);
                }
            }
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_account_type);
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> {
                    if (viewModel != null) {
                        RadioButton checkedButton = radioGroup1 == null ? null : (RadioButton) radioGroup1.findViewById(checkedId);
                        String accountType = checkedButton == null || checkedButton.getText() == null ? null : checkedButton.getText().toString();
                        // Account type validity follows whether a labelled radio was found for the
                        // checked id.
                        viewModel.isAccountTypeValid = accountType != null;
                        if (accountType != null && accountTypeInput != null) {
                            accountTypeInput.setText(accountType);
                        }
                        // The id and label are remembered so a reopened sheet shows this choice
                        // and the pay tap can map the label to an enum.
                        checkedAccountTypeId = checkedId;
                        selectedAccountType = accountType;
                        AnalyticsLogger.logPaymentDetails(viewModel.application, viewModel.paymentOption, selectedAccountType, 22);
                        if (bottomSheet != null) {
                            bottomSheet.dismissAllowingStateLoss();
                        }
                    }
                });
            }

        }
        // Both sheet layouts are searched for a close icon; when present it dismisses the current
        // sheet.
        ImageView imageView = (ImageView) view.findViewById(R.id.ivCloseIcon);
        if (imageView != null)
            imageView.setOnClickListener(view12 -> {
                if (bottomSheet != null)
                    bottomSheet.dismissAllowingStateLoss();
            });
    }

    @Override
    public final void onSheetShown() {
        if (getActivity() != null && getActivity().getWindow() != null) {
            // The keyboard is kept hidden while a sheet is open, so it does not cover the radio
            // options.
            getActivity().getWindow().setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        //Check Account Number Input Must Be Filled or not
        if (accountNumberInput.hasFocus()) {
            if (viewModel != null) {
                viewModel.validateAccountNumber(accountNumberInput == null || accountNumberInput.getText() == null ? null : accountNumberInput.getText().toString(), accountNumberInput.hasFocus());
            }
        } else if (ifscInput.hasFocus()) {
            //Ifsc Length Error via viewmodel
            if (viewModel != null) {
                String ifsc = String.valueOf(ifscInput == null ? null : ifscInput.getText());
                // The trimmed code is stored on the view model, where the validation branches
                // below and the form check read it.
                viewModel.ifscCode = kotlin.text.StringsKt.trim((CharSequence) ifsc).toString();
                //Ifsc must be of 11 length error
                if (viewModel.ifscCode.length() < 11) {
                    viewModel.isIfscValid = false;
                    viewModel.ifscErrorMessage.setValue(null);
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    String primaryColor = apiLayer == null || apiLayer.getConfig() == null ? null : apiLayer.getConfig().getPrimaryColor();
                    if (primaryColor == null || primaryColor.length() == 0) {
                        viewModel.ifscColor.setValue(R.color.one_payu_colorPrimary);
                    } else {
                        viewModel.ifscColor.setValue(SdkUiInitializer.INSTANCE.getApiLayer() == null || SdkUiInitializer.INSTANCE.getApiLayer().getConfig() == null ? null : SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor());
                    }
                } else if (com.facebook.appevents.d.a("^[A-Z0-9]{11}$", viewModel.ifscCode)) {
                    viewModel.ifscErrorMessage.setValue(null);
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    String primaryColor = apiLayer == null || apiLayer.getConfig() == null ? null : apiLayer.getConfig().getPrimaryColor();
                    if (primaryColor == null || primaryColor.length() == 0) {
                        viewModel.ifscColor.setValue(R.color.one_payu_colorPrimary);
                    } else {
                        viewModel.ifscColor.setValue(SdkUiInitializer.INSTANCE.getApiLayer() == null || SdkUiInitializer.INSTANCE.getApiLayer().getConfig() == null ? null : SdkUiInitializer.INSTANCE.getApiLayer().getConfig().getPrimaryColor());
                    }
                    //Fetch Ifsc
                    BaseApiLayer ifscApiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (ifscApiLayer != null) {
                        ifscApiLayer.fetchIFSCDetails(ifsc, viewModel);
                    }
                } else {
                    // An 11-character code that fails the pattern check is invalid right away and
                    // shows the error message and error color while still focused.
                    viewModel.isIfscValid = false;
                    viewModel.ifscErrorMessage.setValue(viewModel.application.getString(R.string.payu_invalid_ifsc_code));
                    viewModel.ifscColor.setValue(R.color.payu_color_de350b);

                }
            }
        } else if (accountHolderNameInput.hasFocus()) {
            if (viewModel != null) {
                String name = accountHolderNameInput == null || accountHolderNameInput.getText() == null ? null : accountHolderNameInput.getText().toString();
                // The name counts as valid only when something remains after trimming, so "   " is
                // invalid and " Ann " is valid.
                viewModel.isAccountHolderNameValid = !(name == null || name.length() == 0) && kotlin.text.StringsKt.trim((CharSequence) name).toString().length() > 0;
            }
        }
        if (viewModel != null) {
            // The whole form is revalidated after every edit, whichever field changed.
            viewModel.validateForm();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original Throwable is thrown as is
        // while the caller sees only a RuntimeException return type.
        throw (T) thrown;
    }
}
