// Stand-in for PayU's SDK (billing, not served): the saved cards list; PayU keeps no saved cards
// here, so it lists whatever cardsList holds (nothing from the stand-in checkout).
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.List;

public class SavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The screen that hosts the list. */
    public interface AdapterListener {
    }

    public final CheckoutViewModel viewModel;
    public final AdapterListener listener;
    public List<PaymentMode> cardsList;
    public boolean isExpanded;

    public SavedCardsAdapter(Context context, CheckoutViewModel viewModel, AdapterListener listener, ArrayList<PaymentMode> cards) {
        this.viewModel = viewModel;
        this.listener = listener;
        this.cardsList = cards;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(PaymentOptionsAdapter.row(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(cardsList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return cardsList == null ? 0 : cardsList.size();
    }
}
