package com.mibeza.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_transaction_history (TransactionHistoryActivity). The minifier had merged
 * it with the email dialog's binding under the name EmailDialogBinding.
 */
public final class TransactionHistoryBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressCircular;
    public final RecyclerView recyclerView;
    public final TextView textViewEmpty;
    public final Toolbar toolbar;

    public TransactionHistoryBinding(LinearLayout rootView, ProgressBar progressCircular, RecyclerView recyclerView, TextView textViewEmpty, Toolbar toolbar) {
        this.rootView = rootView;
        this.progressCircular = progressCircular;
        this.recyclerView = recyclerView;
        this.textViewEmpty = textViewEmpty;
        this.toolbar = toolbar;
    }
}
