// Stand-in for PayU's SDK (billing, not served): the quick (saved) options. A row's click is the
// app's WatchlistClickListener kind 2 (the SDK's click lambda, merged there). Members keep the R8
// names called.
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.modules.dashboard.fragments.watchlist.adapter.WatchlistClickListener;
import com.payu.base.models.PaymentMode;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.List;

public class QuickOptionsAdapter extends RecyclerView.Adapter<QuickOptionsAdapter.ViewHolder> {
    /** The view model that takes the chosen option. */
    public final CheckoutViewModel F;
    /** The options listed. */
    public final List<PaymentMode> G;
    private int selected = -1;

    @SuppressWarnings("unchecked")
    public QuickOptionsAdapter(Context context, CheckoutViewModel viewModel, List<?> items) {
        this.F = viewModel;
        this.G = items == null ? new ArrayList<>() : (List<PaymentMode>) items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PaymentOptionsAdapter.row(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(G.get(position).getName());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new WatchlistClickListener(this, holder, 2));
    }

    /** Marks the option at position as the chosen one. */
    public void x(View row, View check, int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return G.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View X;
        public final View Y;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            X = itemView;
            Y = itemView;
        }
    }
}
