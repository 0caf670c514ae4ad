// Stand-in for PayU's SDK (billing, not served): the saved cards list; PayU keeps no saved cards here.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The screen that hosts the list. */
    public interface AdapterListener {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
