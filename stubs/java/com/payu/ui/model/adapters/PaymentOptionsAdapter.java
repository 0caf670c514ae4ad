// Stand-in for PayU's SDK (billing, not served): the list of payment modes; choosing one pays
// through the stand-in checkout, which answers unpaid.
package com.payu.ui.model.adapters;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.Holder> {
    public final CheckoutViewModel viewModel;
    public final List<?> items;

    public PaymentOptionsAdapter(CheckoutViewModel viewModel, List<?> items) {
        this.viewModel = viewModel;
        this.items = items == null ? new ArrayList<>() : items;
    }

    static String label(Object item) {
        if (item instanceof PaymentMode) return ((PaymentMode) item).getName();
        if (item instanceof PaymentOption) return ((PaymentOption) item).getBankName();
        return String.valueOf(item);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(16);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        ((TextView) holder.itemView).setText(label(item));
        holder.itemView.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.p(item instanceof PaymentOption ? (PaymentOption) item : null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
