/*
 * Builds the screen that lists PDF items. onCreate inflates activity_pdf, checks its child views,
 * keeps the root, progress bar and empty-text view in a ProgressTextBinding, and wires the back
 * button through a small view cache. It then gets PdfViewModel from the Hilt-backed factory of
 * PdfBaseActivity. In a first-login session it shows the login dialog; otherwise it starts a
 * PdfLoadCoroutine in the view model's scope and observes pdfResult. onDestroy drops the binding.
 */
package com.mibeza.modules.dashboard.activity.pdf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.ViewIds;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.ProgressTextBinding;
import com.mibeza.exoplayer.StateObserver;
import com.mibeza.modules.dashboard.activity.DashBoardClickListener;
import com.mibeza.modules.dashboard.adapter.PdfAdapter;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;

import java.util.LinkedHashMap;

public final class PdfActivity extends PdfBaseActivity {

    public static final int DEFAULT_VALUE;
    /**
     * Injection target. isFirstLogin() on it decides between showing the login dialog and loading
     * PDFs.
     */
    @javax.inject.Inject
    public PreferenceStore sessionManager;
    public PdfAdapter pdfAdapter;
    public PdfViewModel pdfViewModel;
    /**
     * Set only after every view check passes and cleared in onDestroy, so it is null before
     * onCreate finishes and after destruction.
     */
    public ProgressTextBinding binding;


    /**
     * Maps a boxed view id to the view found for it, filled lazily by findCachedView. Only hits
     * are stored, so an absent id is searched again on every call.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent and not attached. The root must be a ConstraintLayout, because
        // the cast below needs one.
        View view = layoutInflater.inflate(R.layout.activity_pdf, null, false);
        // Each required child view is checked in turn; the id of the first missing one is reported.
        int missingId = R.id.iv_back;
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_back) != null) {
            missingId = R.id.progress_circular;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_circular);
            if (progressBar != null) {
                missingId = R.id.rv_watchlist;
                if ((RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_watchlist) != null) {
                    missingId = R.id.text_view_empty;
                    TextView emptyView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_view_empty);
                    if (emptyView != null) {
                        missingId = R.id.toolbar;
                        if ((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                            missingId = R.id.toolbar_title;
                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar_title) != null) {
                                missingId = R.id.view;
                                // iv_back, rv_watchlist, toolbar, toolbar_title and view are only
                                // checked for presence. The binding keeps just the root, the
                                // progress bar and the empty-text view.
                                if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view) != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    binding = new ProgressTextBinding(layout, progressBar, emptyView);
                                    // Must run before findCachedView, which searches the content
                                    // view through findViewById. Before this call the back-button
                                    // lookup would return null and setOnClickListener would throw.
                                    setContentView(layout);

                                    ((ImageView) findCachedView(ViewIds.iv_back)).setOnClickListener(new DashBoardClickListener(this, 1));


                                    // Uses the factory from PdfBaseActivity, so the view model's
                                    // constructor arguments come through Hilt. The same instance
                                    // is returned when the activity is recreated.
                                    pdfViewModel = new ViewModelProvider(this).get(PdfViewModel.class);
                                    // sessionManager is injected by the context listener in
                                    // super.onCreate, before this check reads it.
                                    if (sessionManager.isFirstLogin()) {
                                        new LoginPopDialogFragment().show(getSupportFragmentManager(), "LoginDialog");
                                    } else {
                                        // The job runs in viewModelScope, so it is cancelled when
                                        // the view model is cleared, not on activity recreation.
                                        // It starts before the observer below is attached, but
                                        // LiveData still delivers the latest value to a later
                                        // observer.
                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(pdfViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PdfLoadCoroutine(pdfViewModel, null));
                                        // The activity is the lifecycle owner, so updates stop
                                        // after onDestroy. In the first-login branch pdfResult is
                                        // not observed at all.
                                        pdfViewModel.pdfResult.observe(this, new StateObserver(this, 2));
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails, and missingId names the first absent view. Example: if
        // only toolbar is missing, missingId is R.id.toolbar and the message ends with that
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After this, any code that reads binding must handle null.
        binding = null;
    }

    /**
     * Returns the cached view for an id, or looks it up with findViewById and caches it if found;
     * returns null when the id is not in the content view. Example: the first call with
     * ViewIds.iv_back misses the map and stores the button, and a second call returns it from the
     * map.
     */
    public final View findCachedView(int ivBackId) {
        Integer num = ivBackId;
        View view = (View) viewCache.get(num);
        if (view == null) {
            view = findViewById(ivBackId);
            if (view != null) {
                viewCache.put(num, view);
            } else {
                return null;
            }
        }
        return view;
    }
}
