/*
 * Keeps WalletFragment's views in step with observed values. Each instance is built with a
 * selector and the fragment, and onChanged uses the selector to pick one of four branches.
 * Selector 0 shows or hides the verify-number view. Selector 1 writes a phone number into the
 * phone field. Selector 2 shows or hides the offer block and fills it from InternalConfig, and any
 * other selector enables or disables the verify-number view and recolours it. Every view is read
 * from a fragment field at call time and skipped when that field is null.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.OfferInfo;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ColorUtils;

/**
 * One class serves several observers; the selector fixed at construction decides both the expected
 * value type and which fragment views are touched.
 */
public final class FragmentStateObserver2 implements Observer {
    /**
     * Values 0, 1 and 2 select their own case, and every other integer falls to the default
     * enable/disable branch.
     */
    public final int selector;
    public final WalletFragment fragment;

    public FragmentStateObserver2(WalletFragment walletFragment, int i) {
        this.selector = i;
        this.fragment = walletFragment;
    }

    /**
     * The value must match the selector: a Boolean for 0, 2 and the default branch, and a String
     * for 1. A null Boolean throws NullPointerException when booleanValue unboxes it.
     */
    @Override
    public final void onChanged(Object it) {
        Context context;
        switch (this.selector) {
            case 0:
                WalletFragment this_with = this.fragment;
                Boolean visible = (Boolean) it;
                int offsetFlag = WalletFragment.NO_OFFSET_FLAG;
                if (visible.booleanValue()) {
                    View view = this_with.verifyNumberView;
                    if (view == null) {
                        return;
                    }
                    // 0 is View.VISIBLE; the path below uses 8, View.GONE, so the hidden view also
                    // gives up its layout space.
                    view.setVisibility(0);
                    return;
                }
                View view2 = this_with.verifyNumberView;
                if (view2 == null) {
                    return;
                }
                view2.setVisibility(8);
                return;
            case 1:
                WalletFragment this_with2 = this.fragment;
                String phoneNumber = (String) it;
                TextView textView = this_with2.phoneEditText;
                if (textView != null) {
                    textView.setText(phoneNumber);
                }
                // The field is read again as an EditText so setSelection can put the cursor after
                // the last character; for "98765" the cursor goes to index 5. Because its length
                // is read here, the value must be non-null.
                EditText editText = this_with2.phoneEditText;
                if (editText != null) {
                    editText.setSelection(phoneNumber.length());
                    return;
                }
                return;
            case 2:
                WalletFragment this_with3 = this.fragment;
                Boolean showOffer = (Boolean) it;
                int offsetFlag2 = WalletFragment.NO_OFFSET_FLAG;
                if (showOffer.booleanValue()) {
                    View view3 = this_with3.changeOfferLayout;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    TextView textView2 = this_with3.offerTitleView;
                    if (textView2 != null) {
                        // The offer info is looked up again for each text view. With no offer
                        // info, both views get null text, which a TextView shows as empty.
                        OfferInfo offerInfo = InternalConfig.INSTANCE.getOfferInfo();
                        textView2.setText(offerInfo == null ? null : offerInfo.getTitle());
                    }
                    TextView textView3 = this_with3.offerDetailsView;
                    if (textView3 != null) {
                        OfferInfo offerInfo2 = InternalConfig.INSTANCE.getOfferInfo();
                        textView3.setText(offerInfo2 != null ? offerInfo2.getDescription() : null);
                    }
                } else {
                    // Only the layout is hidden, so the title and description keep their last
                    // text.
                    View view4 = this_with3.changeOfferLayout;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                }
                return;
            default:
                WalletFragment this_with4 = this.fragment;
                Boolean enabled = (Boolean) it;
                int offsetFlag3 = WalletFragment.NO_OFFSET_FLAG;
                if (enabled.booleanValue()) {
                    TextView textView4 = this_with4.verifyNumberView;
                    if (textView4 != null) {
                        textView4.setEnabled(true);
                    }
                    // A primary colour from the SDK config is applied directly if it is non-empty
                    // and ColorUtils accepts it; otherwise the one_payu_colorPrimary resource is
                    // used. For example, an accepted "#FF5722" is parsed and applied, while ""
                    // falls back to the resource.
                    Context requireContext = this_with4.requireContext();
                    TextView textView5 = this_with4.verifyNumberView;
                    String primaryColor = null;
                    // If the initializer, the API layer or the config is null, primaryColor stays
                    // null and the resource colour is chosen.
                    SdkUiInitializer initializer = SdkUiInitializer.INSTANCE;
                    if (initializer != null) {
                        BaseApiLayer apiLayer = initializer.getApiLayer();
                        if (apiLayer != null) {
                            BaseConfig config = apiLayer.getConfig();
                            if (config != null) {
                                primaryColor = config.getPrimaryColor();
                            }
                        }
                    }
                    int colorPrimary = R.color.one_payu_colorPrimary;
                    if (primaryColor == null || primaryColor.length() == 0) {
                        context = requireContext;
                    } else {
                        ColorUtils colorUtils = ColorUtils.INSTANCE;
                        if (ColorUtils.isValidColor(primaryColor)) {
                            if (textView5 == null) {
                                return;
                            }
                            textView5.setTextColor(Color.parseColor(primaryColor));
                            return;
                        }
                        context = requireContext;
                    }
                    if (textView5 != null) {
                        textView5.setTextColor(ContextCompat.getColor(context, colorPrimary));
                        return;
                    }
                    return;
                }
                TextView textView6 = this_with4.verifyNumberView;
                if (textView6 != null) {
                    textView6.setEnabled(false);
                }
                TextView textView7 = this_with4.verifyNumberView;
                if (textView7 == null) {
                    return;
                }
                // Unlike the enabled branch, this colour is resolved with getContext rather than
                // requireContext.
                textView7.setTextColor(ContextCompat.getColor(this_with4.getContext(), R.color.payu_color_8f9dbd));
                return;
        }
    }
}
