/*
 * Radio-group listener for NetBankingDetailsFragment. It records the chosen account type, decides
 * whether it is acceptable, shows it in the input field and then runs the BeneficiaryViewModel's
 * input validation.
 */
package com.payu.ui.view.fragments;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.payu.base.models.PayUBeneficiaryAccountType;
import com.payu.ui.viewmodel.BeneficiaryViewModel;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final NetBankingDetailsFragment fragment;
    public RadioCheckedListener(NetBankingDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        NetBankingDetailsFragment fragment = this.fragment;
        fragment.checkedAccountTypeId = checkedId;
        // When the group is cleared, checkedId is -1 and no button is found, so the selected type
        // becomes null.
        TextView checkedButton = (RadioButton) radioGroup.findViewById(checkedId);
        CharSequence buttonText;
        String text2;
        if (checkedButton != null && (buttonText = checkedButton.getText()) != null) {
            text2 = buttonText.toString();
        } else {
            text2 = null;
        }
        fragment.selectedAccountType = text2;
        BeneficiaryViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
           // Empty or blank text is invalid. Otherwise the untrimmed text must equal the savings
           // or current type name ignoring case: "SAVINGS" passes when the name is "Savings", but
           // surrounding spaces make the match fail.
           if (text2 == null || text2.length() == 0) {
              viewModel.isAccountTypeValid = false;
           } else if (kotlin.text.StringsKt.trim((CharSequence) text2).toString().length() == 0) {
              viewModel.isAccountTypeValid = false;
           } else {
              // only savings and current accounts are accepted
              viewModel.isAccountTypeValid = kotlin.text.StringsKt.equals(text2, PayUBeneficiaryAccountType.SAVINGS.getTypeName(), true)
                      || kotlin.text.StringsKt.equals(text2, PayUBeneficiaryAccountType.CURRENT.getTypeName(), true);
           }
        }
        TextView textView = fragment.accountTypeInput;
        if (textView != null)
           textView.setText(fragment.selectedAccountType);
        // Validation runs after isAccountTypeValid is updated, so it sees the new value.
        BeneficiaryViewModel beneficiaryViewModel = fragment.viewModel;
        if (beneficiaryViewModel != null)
           beneficiaryViewModel.validateInputs();
    }
}
