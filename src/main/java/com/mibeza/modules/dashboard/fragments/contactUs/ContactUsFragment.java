/*
 * Shows the contact screen as an activity. It inflates a data-binding layout, obtains
 * ContactUsViewModel through the Hilt-backed default factory and binds it with this activity as
 * lifecycle owner. It wires the back button and observes the view model's toast and ticketResponse
 * LiveData.
 */
package com.mibeza.modules.dashboard.fragments.contactUs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.mibeza.R;
import com.mibeza.ViewIds;
import com.mibeza.databinding.ContactUsBinding;
import com.mibeza.exoplayer.ResourceObserver;
import com.mibeza.exoplayer.ViewStateObserver;
import com.mibeza.modules.dashboard.adapter.ActionClickListener;

import java.util.LinkedHashMap;

public final class ContactUsFragment extends ContactUsBaseFragment {

    public LinkedHashMap viewCache = new LinkedHashMap();
    public static final int DEFAULT_VALUE = 0;
    public ContactUsBinding binding;
    public ContactUsViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setting the root as content view next is what lets findViewById
        // find iv_back below.
        this.binding = (ContactUsBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_contact_us, null, false);
        setContentView(this.binding.getRoot());

        // ViewModel
        this.viewModel = new ViewModelProvider(this).get(ContactUsViewModel.class);

        // Set ViewModel to binding
        if (this.binding != null) {
            this.binding.setViewModel(this.viewModel);
        }

        // Set lifecycle owner for LiveData binding
        if (this.binding != null) {
            this.binding.setLifecycleOwner(this); // Makes sure LiveData observers work in XML
        }

        // Same lookup-and-cache as a cached view finder; iv_back must exist in the layout, since
        // the cast result is used directly.
        int backId = ViewIds.iv_back;
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(backId);
        if (view == null) {
            view = findViewById(backId);
            if (view != null) {
                linkedHashMap.put(backId, view);
            } else {
                view = null;
            }
        }
        ((ImageView) view)
                .setOnClickListener(new ActionClickListener(this, 1));
        // Both observers are bound to this activity's lifecycle, so they receive updates only
        // while it is started and are removed on destroy.
        this.viewModel.toast.observe(this, new ViewStateObserver(this, 2));

        this.viewModel.ticketResponse.observe(this, new ResourceObserver(this, 1));


    }

    /**
     * A null message is ignored; otherwise a long toast is shown.
     */
    public final void showToast(String message) {
        if (message != null)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;  // Clear binding
    }

}
