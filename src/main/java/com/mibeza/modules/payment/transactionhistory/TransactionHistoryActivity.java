/*
 * Transaction history screen. onCreate inflates the layout by hand, checks that each required
 * child view exists, builds the binding, sets the content view and wires the back button through a
 * view cache. It then gets the view model, starts a coroutine in its scope to load the history and
 * observes historyData. A missing view makes onCreate throw a NullPointerException naming the
 * first absent id.
 */
package com.mibeza.modules.payment.transactionhistory;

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
import com.mibeza.databinding.TransactionHistoryBinding;
import com.mibeza.exoplayer.ViewStateObserver;
import com.mibeza.modules.dashboard.adapter.ActionClickListener;

import java.util.LinkedHashMap;

public final class TransactionHistoryActivity extends BaseTransactionHistoryActivity {

    public static final int DEFAULT_CODE = 0;
    public TransactionViewModel viewModel;
    public TransactionHistoryBinding binding;
    /**
     * Maps view id to view; created in the constructor so it exists before onCreate reads it.
     */
    public LinkedHashMap<Integer, View> viewCache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached, so nothing is shown until setContentView runs
        // after the checks pass.
        View view = getLayoutInflater().inflate(R.layout.activity_transaction_history, null, false);
        // Each required view is checked in turn; the first missing one is reported below
        int missingId = R.id.iv_back;
        // Trace: if iv_back is found but progress_circular is not, missingId already holds
        // progress_circular when the nesting ends, so the message names that view.
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_back) != null) {
            missingId = R.id.progress_circular;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view,
                    R.id.progress_circular);
            if (progressBar != null) {
                missingId = R.id.rv_transaction_history;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        R.id.rv_transaction_history);
                if (recyclerView != null) {
                    missingId = R.id.text_view_empty;
                    TextView emptyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                            R.id.text_view_empty);
                    if (emptyText != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.toolbar_title;
                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar_title) != null) {
                                missingId = R.id.view;
                                if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view) != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    // iv_back, toolbar_title and view are only checked for
                                    // presence; the binding keeps the root plus the other four
                                    // views.
                                    binding = new TransactionHistoryBinding(root, progressBar, recyclerView, emptyText,
                                            toolbar);
                                    // Must come before the findViewById call below, which searches
                                    // this content view.
                                    setContentView(root);

                                    ((Toolbar) binding.toolbar).setVisibility(View.VISIBLE);

                                    // Cached view lookup for the back button
                                    int backId = ViewIds.iv_back;
                                    View backView = viewCache.get(backId);
                                    // Only non-null lookups are stored, so a miss is retried on
                                    // the next call.
                                    if (backView == null) {
                                        backView = findViewById(backId);
                                        if (backView != null) {
                                            viewCache.put(backId, backView);
                                        }
                                    }
                                    ((ImageView) backView).setOnClickListener(new ActionClickListener(this, 5));

                                    // TransactionViewModel has no no-argument constructor, so
                                    // creating it relies on the factory from the base class's
                                    // getDefaultViewModelProviderFactory().
                                    viewModel = new ViewModelProvider(this).get(TransactionViewModel.class);
                                    // Each onCreate, including after recreation, launches another
                                    // run against the same retained view model; the coroutine is
                                    // cancelled when the view model is cleared.
                                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransactionHistoryCoroutine(viewModel, null));

                                    // Observing after the launch loses nothing, since LiveData
                                    // hands the latest value to an observer once it becomes
                                    // active.
                                    viewModel.historyData.observe(this, new ViewStateObserver(this, 9));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed; getResourceName turns the id into its full resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public TransactionHistoryActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }
}
