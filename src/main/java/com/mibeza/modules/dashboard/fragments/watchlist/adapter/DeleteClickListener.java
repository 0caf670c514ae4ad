/*
 * Handles delete-style taps for two screens, with variant choosing the branch. Variant 0 reports a
 * continue-watching delete to the adapter's callback. Any other value forwards a payment-option
 * tap in PaymentOptionsAdapter, with a one-second debounce. first and second are cast per branch,
 * so their types must match the variant.
 */
package com.mibeza.modules.dashboard.fragments.watchlist.adapter;

import android.os.SystemClock;
import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {

    // Selects which of the shared click handlers runs
    public final int variant;
    public final Object first;
    public final Object second;

    public DeleteClickListener(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ContinueWatchingAdapter adapter = (ContinueWatchingAdapter) this.first;
                ContinueWatchingAdapter.ContinueWatchingViewHolder holder = (ContinueWatchingAdapter.ContinueWatchingViewHolder) this.second;
                // Sends the entry id and the holder's current position. items is left unchanged
                // here. A holder with no position gives -1, and items.get then throws.
                adapter.callback.onEvent(adapter.items.get(holder.getAdapterPosition()).getEntryid(), holder.getAdapterPosition());
                return;
            default:
                com.payu.ui.model.adapters.PaymentOptionsAdapter.ViewHolder holder2 = (com.payu.ui.model.adapters.PaymentOptionsAdapter.ViewHolder) this.first;
                com.payu.ui.model.adapters.PaymentOptionsAdapter adapter2 = (com.payu.ui.model.adapters.PaymentOptionsAdapter) this.second;
                int unusedFlag = com.payu.ui.model.adapters.PaymentOptionsAdapter.ViewHolder.d0;
                // Ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - holder2.c0 >= 1000) {
                    // c0 keeps the last accepted click time on the holder, so the debounce works
                    // per row. A second tap 400 ms later is dropped. One at 1000 ms or later is
                    // accepted and restarts the window.
                    holder2.c0 = SystemClock.elapsedRealtime();
                    adapter2.e_3.w(adapter2.F.get(holder2.getBindingAdapterPosition()));
                    return;
                }
                return;
        }
    }
}
