// Stand-in for PayU's SDK (billing, not served): the list of payment modes. A row's click is the
// app's DeleteClickListener kind 1 (the SDK's click lambda, merged there), which hands the mode to
// the view model; the stand-in checkout then ends unpaid. Members keep the R8 names called.
package com.payu.ui.model.adapters;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.modules.dashboard.fragments.watchlist.adapter.DeleteClickListener;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.ViewHolder> {
    /** A screen that shows quick options. */
    public interface QuickOptionListener {
    }

    /** The view model that takes the chosen mode. */
    public final CheckoutViewModel e_3;
    /** The modes listed. */
    public final List<Object> F;

    @SuppressWarnings("unchecked")
    public PaymentOptionsAdapter(CheckoutViewModel viewModel, List<?> items) {
        this.e_3 = viewModel;
        this.F = items == null ? new ArrayList<>() : (List<Object>) items;
    }

    static String label(Object item) {
        if (item instanceof PaymentMode) return ((PaymentMode) item).getName();
        if (item instanceof PaymentOption) return ((PaymentOption) item).getBankName();
        return String.valueOf(item);
    }

    static TextView row(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(16);
        row.setTextColor(0xFF0D1B2E);
        return row;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(row(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(label(F.get(position)));
        holder.itemView.setOnClickListener(new DeleteClickListener(holder, this, 1));
    }

    @Override
    public int getItemCount() {
        return F.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int d0 = 0;
        /** Time of the last accepted click. */
        public long c0;

        public ViewHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

    /** The net banking screen's options list (its view model is the activity's checkout). */
    public PaymentOptionsAdapter(android.content.Context context, QuickOptionListener listener,
            com.payu.base.models.PaymentType paymentType, ArrayList<PaymentOption> options,
            com.payu.base.models.PaymentState paymentState) {
        this(context instanceof androidx.fragment.app.FragmentActivity
                ? new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) context).get(CheckoutViewModel.class)
                : null, options);
    }

    /** Every item before the last filter. */
    private List<Object> unfiltered;

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshOptions() {
        notifyDataSetChanged();
    }

    /** Keeps the items whose label contains the query, ignoring case; an empty query keeps all. */
    public static class PaymentOptionsFilter {
        private final PaymentOptionsAdapter adapter;

        public PaymentOptionsFilter(PaymentOptionsAdapter adapter) {
            this.adapter = adapter;
        }

        public void filter(String query) {
            if (adapter.unfiltered == null) {
                adapter.unfiltered = new ArrayList<>(adapter.F);
            }
            String needle = query == null ? "" : query.trim().toLowerCase(java.util.Locale.ROOT);
            adapter.F.clear();
            for (Object item : adapter.unfiltered) {
                if (needle.isEmpty() || label(item).toLowerCase(java.util.Locale.ROOT).contains(needle)) {
                    adapter.F.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
