/*
 * Shows the ticket screen. onCreate inflates the layout, checks each required view and sets the
 * layout as the content, then wires the back button and gets TicketViewModel through the Hilt
 * factory. A first-login session gets a login dialog instead of loading; otherwise a coroutine
 * starts in the view model's scope and the activity observes ticketsState. Injected fields are
 * ready by then, because injection runs when the context becomes available inside super.onCreate.
 */
package com.mibeza.modules.dashboard.activity.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.ViewIds;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.exoplayer.ExoplayerClickListener;
import com.mibeza.exoplayer.StateObserver2;
import com.mibeza.modules.dashboard.adapter.TicketAdapter;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;

import java.util.LinkedHashMap;

import javax.inject.Inject;

public final class TicketActivity extends InjectableTicketActivity {
    public static final int INITIAL_INDEX = 0;
    public com.google.android.material.datepicker.c binding;
    public TicketViewModel viewModel;

    public TicketAdapter ticketAdapter;
    @Inject
    public PreferenceStore sessionManager;

    /**
     * Filled lazily by findCachedViewById, keyed by view ID.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No parent is given because setContentView attaches the inflated root afterwards.
        View root = getLayoutInflater().inflate(R.layout.activity_ticket, null, false);
        ImageView ivBack = (ImageView) requireView(root, R.id.iv_back);
        ProgressBar progressCircular = (ProgressBar) requireView(root, R.id.progress_circular);
        RecyclerView rvTicket = (RecyclerView) requireView(root, R.id.rv_ticket);
        TextView textViewEmpty = (TextView) requireView(root, R.id.text_view_empty);
        Toolbar toolbar = (Toolbar) requireView(root, R.id.toolbar);
        TextView toolbarTitle = (TextView) requireView(root, R.id.toolbar_title);
        View divider = requireView(root, R.id.view);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout layout = (LinearLayout) root;
        binding = new com.google.android.material.datepicker.c(layout, ivBack, progressCircular, rvTicket,
                textViewEmpty, toolbar, toolbarTitle, divider);
        // Must come before findCachedViewById, which searches the content view set here.
        setContentView(layout);

        ((ImageView) findCachedViewById(ViewIds.iv_back))
                .setOnClickListener(new ExoplayerClickListener(this,1));
        // Goes through getDefaultViewModelProviderFactory, so TicketViewModel receives its
        // injected dependencies, and the same instance is returned again after a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(TicketViewModel.class);

        // sessionManager is already set here, because the context listener injected it during
        // super.onCreate.
        if(this.sessionManager.isFirstLogin()){
            LoginPopDialogFragment loginPopDialogFragment=new LoginPopDialogFragment();
            loginPopDialogFragment.show(this.getSupportFragmentManager(), "LoginDialog");
        }else{
            // Start the ticket coroutine in the view model's scope
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchTicketsCoroutine(viewModel, null));
            // Bound to this activity's lifecycle, so updates arrive only while it is started, and
            // the observer is removed when it is destroyed.
            viewModel.ticketsState.observe(this, new StateObserver2(this,1));



        }
    }

    // Finds a required child view and fails with the view's resource name when it is absent
    private static View requireView(View root, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view references so the destroyed layout is not kept by this field.
        binding=null;
    }
    /**
     * Only found views are cached, so an ID that returns null is searched again on the next call.
     */
    public View findCachedViewById (int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) viewCache.put(id, view);
        }
        return view;
    }
}
