// Stand-in for PayU's SDK (billing, not served): the EMI tenures of a card. A row's click is the
// app's ViewMoreClickListener kind 1 (the SDK's click lambda, merged there). Members keep the R8
// names called.
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.modules.dashboard.adapter.ViewMoreClickListener;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.ui.viewmodel.FullCardDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tenures in F as a check icon beside a label, which is an EMIOption's bank name or else
 * the item's text, and hands each row's click to a ViewMoreClickListener built with this adapter,
 * the holder and 1. On bind, every row other than H has its icon cleared, and getEmiList casts F
 * without checking its items.
 */
public class EmiTenureAdapter extends RecyclerView.Adapter<EmiTenureAdapter.ViewHolder> {
    /** The tenures. */
    public final List<Object> F;
    /** The card form that takes the chosen tenure. */
    public final FullCardDetailsViewModel G;
    /** The chosen row, -1 for none. */
    public int H = -1;

    public EmiTenureAdapter(FullCardDetailsViewModel viewModel, List<Object> tenures) {
        this.G = viewModel;
        this.F = tenures == null ? new ArrayList<>() : tenures;
    }

    /** The add card screen's form: the tenures of its EMI list. */
    public EmiTenureAdapter(Context context, List<? extends PaymentOption> tenures, FullCardDetailsViewModel viewModel) {
        this(viewModel, tenures == null ? null : new ArrayList<Object>(tenures));
    }

    @SuppressWarnings("unchecked")
    public List<? extends PaymentOption> getEmiList() {
        return (List<? extends PaymentOption>) (List<?>) F;
    }

    public void setEmiList(List<? extends PaymentOption> tenures) {
        F.clear();
        if (tenures != null) {
            F.addAll(tenures);
        }
    }

    public int getSelectedItem() {
        return H;
    }

    public void setSelectedItem(int selectedItem) {
        H = selectedItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView check = new ImageView(context);
        TextView label = new TextView(context);
        row.addView(check, new LinearLayout.LayoutParams(48, 48));
        row.addView(label);
        return new ViewHolder(row, check, label);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = F.get(position);
        holder.V.setText(item instanceof EMIOption ? ((EMIOption) item).getBankName() : String.valueOf(item));
        if (position != H) {
            holder.X.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new ViewMoreClickListener(this, holder, 1));
    }

    @Override
    public int getItemCount() {
        return F.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView X;
        public final TextView V;

        public ViewHolder(@NonNull LinearLayout itemView, ImageView check, TextView label) {
            super(itemView);
            X = check;
            V = label;
        }
    }
}
