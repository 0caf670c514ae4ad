// Stand-in for PayU's SDK (billing, not served): the net banking bank list. A tap on a bank hands it
// to the checkout's view model, which opens the bank's next screen (beneficiary or wallet details).
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.List;

public class BanksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The screen that hosts the list. */
    public interface BankSelectionListener {
    }

    public final BankSelectionListener listener;
    public final List<PaymentOption> banks;
    public final CheckoutViewModel viewModel;

    public BanksAdapter(Context context, BankSelectionListener listener, ArrayList<PaymentOption> banks, CheckoutViewModel viewModel) {
        this.listener = listener;
        this.banks = banks == null ? new ArrayList<>() : banks;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(PaymentOptionsAdapter.row(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentOption bank = banks.get(position);
        ((TextView) holder.itemView).setText(bank.getBankName());
        holder.itemView.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.w(bank);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    /** Every bank before the last filter. */
    private List<PaymentOption> unfiltered;

    /** Keeps the banks whose name contains the query, ignoring case; an empty query keeps all. */
    public static class OtherOptionsFilter {
        private final BanksAdapter adapter;

        public OtherOptionsFilter(BanksAdapter adapter) {
            this.adapter = adapter;
        }

        public void filter(String query) {
            if (adapter.unfiltered == null) {
                adapter.unfiltered = new ArrayList<>(adapter.banks);
            }
            String needle = query == null ? "" : query.trim().toLowerCase(java.util.Locale.ROOT);
            adapter.banks.clear();
            for (PaymentOption bank : adapter.unfiltered) {
                String name = bank.getBankName();
                if (needle.isEmpty() || (name != null && name.toLowerCase(java.util.Locale.ROOT).contains(needle))) {
                    adapter.banks.add(bank);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
