// Stand-in for PayU's SDK (billing, not served): a list of choices (R8 name) whose rows report the
// chosen item to its listener F.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.exoplayer.ClickDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item in H as its String.valueOf text and hands each row's click to a ClickDispatcher
 * built with this adapter, the holder and 3.
 */
public class j extends RecyclerView.Adapter<j.b> {
    public interface a {
        void B(Object item);
    }

    public final a F;
    public final List<Object> H;

    public j(a listener, List<Object> items) {
        this.F = listener;
        this.H = items == null ? new ArrayList<>() : items;
    }

    @NonNull
    @Override
    public b onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new b(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull b holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(H.get(position)));
        holder.itemView.setOnClickListener(new ClickDispatcher(this, holder, 3));
    }

    @Override
    public int getItemCount() {
        return H.size();
    }

    public static class b extends RecyclerView.ViewHolder {
        public b(@NonNull View itemView) {
            super(itemView);
        }
    }
}
