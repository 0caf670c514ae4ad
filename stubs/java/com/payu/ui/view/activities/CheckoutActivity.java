// Stand-in for PayU's CheckoutActivity (billing, not served): hosts the tree's checkout fragments,
// starting with CheckoutPaymentOptionsFragment, and follows the view model's navigation. Leaving it
// cancels the payment; paying ends unpaid through PayUCheckoutPro. Members keep the R8 names the
// app's lambda groups call.
package com.payu.ui.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.payu.base.listeners.OnValidateOfferListener;
import com.payu.base.models.ValidateOfferInfo;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.widgets.a;
import com.payu.ui.viewmodel.CheckoutViewModel;

public class CheckoutActivity extends AppCompatActivity implements OnValidateOfferListener {
    public static final int T0 = 0;
    /** The first checkout screen: the tree's payment options. */
    public static final String CHECKOUT_SCREEN = "com.payu.ui.view.fragments.CheckoutPaymentOptionsFragment";

    /** The shared view model. */
    public CheckoutViewModel Y;
    /** Time of the last accepted tap on a bank. */
    public long y0;
    /** The open bottom sheet, if any. */
    public a l0;
    /** The saved card's CVV field, if shown. */
    public EditText n0;

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        Y = new ViewModelProvider(this).get(CheckoutViewModel.class);
        PayUCheckoutPro.setCheckoutScreen(this);
        // A screen's tooltip (what the CVV or the expiry is), shown over the checkout.
        Y.i0.observe(this, tip -> {
            if (tip != null) {
                new android.app.AlertDialog.Builder(this).setTitle(tip.title).setMessage(tip.description)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        });
        Y.navigateEvent.observe(this, event -> {
            if (event != null && event.fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(containerId, event.fragment, event.tag)
                        .addToBackStack(event.tag).commit();
            }
        });
        Y.statusEvent.observe(this, event -> {
            if (event != null && Boolean.TRUE.equals(event.getContentIfNotHandled())) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            // The tree's checkout screen, made by name so this host does not hang on its build state.
            getSupportFragmentManager().beginTransaction().replace(containerId, getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), CHECKOUT_SCREEN)).commit();
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    PayUCheckoutPro.cancelPayment();
                    finish();
                }
            }
        });
    }

    /** Hides the keyboard. */
    public void X() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void onValidateOfferResponse(ValidateOfferInfo validateOfferInfo) {
        if (Y != null) {
            Y.z(validateOfferInfo != null && validateOfferInfo.isValid());
        }
    }
}
