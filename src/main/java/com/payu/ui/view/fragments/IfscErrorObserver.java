/*
 * Observer for NetBankingDetailsFragment whose behaviour is picked by the case index given at
 * construction. Case 0 receives a String and writes it into the fragment's IFSC error text. It
 * colours that text with the SDK config's primary color when ColorUtils accepts it, or with a
 * bundled default color otherwise, and then makes the text visible. Any other index receives an
 * Integer and hands it to the fragment's showBottomSheet with the verification-mode sheet tag.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ColorUtils;

public final class IfscErrorObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 for the error-text update, any other value for the bottom
     * sheet.
     */
    public final int caseIndex;
    public final NetBankingDetailsFragment fragment;

    @Override
    public final void onChanged(Object
    obj) {
        switch (this.caseIndex) {
            case 0:
                NetBankingDetailsFragment netBankingDetailsFragment = this.fragment;
                String str = (String) obj;
                TextView textView = netBankingDetailsFragment.ifscErrorText;
                if (textView != null) {
                    textView.setText(str);
                }
                Context requireContext = netBankingDetailsFragment.requireContext();
                TextView textView2 = netBankingDetailsFragment.ifscErrorText;
                SdkUiInitializer sdkUiInitializer = SdkUiInitializer.INSTANCE;
                BaseApiLayer apiLayer;
                BaseConfig config;
                // Walks the SDK initializer, API layer and config, yielding null if any link is
                // null, so a missing config falls through to the default color.
                String primaryColor = (sdkUiInitializer == null || (apiLayer = sdkUiInitializer.getApiLayer()) == null || (config = apiLayer.getConfig()) == null) ? null : config.getPrimaryColor();
                int b2 = R.color.payu_color_0065ff;
                // Only a non-empty string that ColorUtils accepts reaches Color.parseColor, which
                // throws IllegalArgumentException on a string it cannot parse.
                if (!(primaryColor == null || primaryColor.length() == 0)) {
                    ColorUtils colorUtils = ColorUtils.INSTANCE;
                    if (ColorUtils.isValidColor(primaryColor)) {
                        if (!(textView2 == null)) {
                            textView2.setTextColor(Color.parseColor(primaryColor));
                        }
                        View view = netBankingDetailsFragment.ifscErrorText;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        // Returns early so the default-color branch below does not overwrite the
                        // parsed color.
                        return;
                    }
                }
                // Reached for a null, empty or rejected primary color.
                if (!(textView2 == null)) {
                    textView2.setTextColor(ContextCompat.getColor(requireContext, b2));
                }
                View view2 = netBankingDetailsFragment.ifscErrorText;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                return;
            default:
                NetBankingDetailsFragment netBankingDetailsFragment2 = this.fragment;
                Integer num = (Integer) obj;
                int i = NetBankingDetailsFragment.DEFAULT_VALUE;
                // The tag tells showBottomSheet which sheet to open; a non-Integer value makes the
                // cast above throw ClassCastException.
                netBankingDetailsFragment2.showBottomSheet(num, "VerificationMode_Bottom_Sheet_Tag");
                return;
        }
    }

    public IfscErrorObserver(NetBankingDetailsFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
