/*
 * Rechecks the wallet fragment's input after every edit and publishes the result as view-model
 * flags that drive the verify and proceed controls. Each pass first resets the shared flags, then
 * sets them again by payment type. Wallets test for a ten-digit number, and UPI checks depend on
 * payUSIParams and on the current payment state. Nothing runs while the fragment has no view
 * model.
 */
package com.payu.ui.view.fragments

import android.text.Editable
import android.text.TextWatcher
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import java.util.regex.Pattern

/**
 * Validates the wallet form input as the user types and updates the view model state.
 */
class InputTextWatcher(val owner: WalletFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // not needed
    }

    override fun afterTextChanged(editable: Editable?) {
        val viewModel = owner.walletViewModel ?: return
        val stringCharSequence = editable.toString()
        // Resetting first means that any flag a branch does not set ends each keystroke false. The
        // exception is isVerifyVisible, which stays true unless a branch clears it.
        viewModel.showErrorState.setValue(false)
        viewModel.isVerifyVisible.setValue(true)
        viewModel.isValidMobileNumber.setValue(false)
        viewModel.showInfoText.setValue(false)
        when (viewModel.paymentType) {
            PaymentType.WALLET -> {
                // A null or non-HashMap otherParams gives no bank code.
                val otherParams = viewModel.paymentOption?.otherParams as? HashMap<String, String>
                // Only the TWID bank code drives isValidMobileNumber; other wallets drive
                // isProceedEnabled. With matches() the whole text must be ten digits starting 6 to
                // 9: "9876543210" passes, while "5876543210" and "98765 43210" fail.
                if (kotlin.jvm.internal.Intrinsics.areEqual(otherParams?.get("bankCode"), "TWID")) {
                    viewModel.isValidMobileNumber.setValue(
                        Pattern.compile("[6789][0-9]{9}?").matcher(stringCharSequence).matches(),
                    )
                } else {
                    viewModel.isProceedEnabled.setValue(
                        Pattern.compile("[6789][0-9]{9}?").matcher(stringCharSequence).matches(),
                    )
                }
            }
            PaymentType.UPI -> {
                // When payUSIParams is set, any non-blank text enables proceed and the
                // supported-VPA hint shows in a fixed colour, and the VPA and number checks are
                // skipped.
                if (SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null) {
                    viewModel.isProceedEnabled.setValue(stringCharSequence.trim().isNotEmpty())
                    viewModel.infoText.setValue(
                        viewModel.context.getString(R.string.payu_vpa_supported_text),
                    )
                    viewModel.showInfoText.setValue(true)
                    viewModel.infoTextColor.setValue(R.color.payu_color_0065ff)
                } else {
                    when (viewModel.paymentFlowState?.paymentState) {
                        PaymentState.MANDATE -> viewModel.isProceedEnabled.setValue(
                            stringCharSequence.trim().isNotEmpty(),
                        )
                        PaymentState.VPA -> {
                            // In the VPA state, an "@" is what shows verify and enables proceed:
                            // "name@bank" turns both on, and "9876543210" leaves both off but
                            // marks a valid mobile number. isNumericInput is true only for text
                            // with no "@" for which d.a accepts the "[0-9]+" pattern.
                            viewModel.isVerifyVisible.setValue(false)
                            if (stringCharSequence.trim().isNotEmpty()) {
                                viewModel.errorText.setValue("")
                                viewModel.isVerifyVisible.setValue(stringCharSequence.contains("@"))
                                viewModel.isProceedEnabled.setValue(stringCharSequence.contains("@"))
                                viewModel.isNumericInput.setValue(
                                    !(stringCharSequence.contains("@") ||
                                        !com.facebook.appevents.d.a("[0-9]+", stringCharSequence)),
                                )
                                if (Pattern.compile("[6789][0-9]{9}?").matcher(stringCharSequence).matches()) {
                                    viewModel.isValidMobileNumber.setValue(true)
                                }
                            } else {
                                viewModel.isNumericInput.setValue(false)
                            }
                        }
                        else -> {
                            // Other states hide verify and only judge numeric input.
                            // isValidMobileNumber is only set true here and relies on the reset
                            // above to clear it.
                            viewModel.isVerifyVisible.setValue(false)
                            if (stringCharSequence.trim().isNotEmpty() &&
                                com.facebook.appevents.d.a("[0-9]+", stringCharSequence)
                            ) {
                                viewModel.isNumericInput.setValue(true)
                                if (Pattern.compile("[6789][0-9]{9}?").matcher(stringCharSequence).matches()) {
                                    viewModel.isValidMobileNumber.setValue(true)
                                }
                            } else {
                                viewModel.isNumericInput.setValue(false)
                            }
                        }
                    }
                }
            }
            else -> {
                // not needed
            }
        }
    }
}
