/*
 * Shows a vertical list of categories in which each row holds a title strip and a horizontal list
 * of that category's search tags. onCreateViewHolder inflates adapter_viewtype for each holder.
 * onBindViewHolder binds the row with ViewTypeHorizontalBinding, shows or hides the title strip,
 * and gives the nested RecyclerView its own SearchTagAdapter built from the row's tags. The
 * activity, fragment activity and PreferenceStore are only passed down to each SearchTagAdapter.
 * The title strip's click goes to a SubscriptionItemClickListener that holds this adapter and the
 * row position.
 */
package com.mibeza.modules.dashboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.ViewTypeHorizontalBinding;
import com.mibeza.model.CatagoryData;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionItemClickListener;

import java.util.LinkedHashMap;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {


    /**
     * Backing list read by position in every bind and sized by getItemCount. The constructor
     * stores the reference it is given, so a change made to the list elsewhere needs a notify call
     * before it shows.
     */
    public final List<CatagoryData> categories;
    public final Activity activity;
    public final androidx.fragment.app.FragmentActivity fragmentManager;
    public PreferenceStore repository;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        // The inflater comes from the parent's context. attachToRoot is false because RecyclerView
        // adds the row itself.
        LayoutInflater layoutInflater = parent.getContext().getSystemService(LayoutInflater.class);
        View view = layoutInflater.inflate(R.layout.adapter_viewtype, parent, false);
        return new CategoryViewHolder(view);
    }


    public CategoryAdapter(Activity activity, List categories, androidx.fragment.app.FragmentActivity fragmentManager, PreferenceStore repository) {
        this.activity = activity;
        this.categories = categories;
        this.fragmentManager = fragmentManager;
        this.repository = repository;
        new LinkedHashMap<>();

    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewTypeHorizontalBinding binding = ViewTypeHorizontalBinding.bind(((CategoryViewHolder) holder).itemView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        // The title strip shows only when the row has a non-empty tag list and a non-empty title.
        // A row with tags but an empty title hides it, and so does a row with a title but no tags.
        if (categories.get(position).getSearch_tag() != null && !categories.get(position).getSearch_tag().isEmpty() && categories.get(position).getTitle_tag_name().length() > 0) {

            binding.extraView.setVisibility(View.VISIBLE);
            binding.categoryName.setVisibility(View.VISIBLE);

            binding.categoryName.setText(com.facebook.internal.f.b(categories.get(position).getTitle_tag_name()));
        } else {
            binding.extraView.setVisibility(View.GONE);
            binding.categoryName.setVisibility(View.GONE);
        }

        // The listener is set even when extraView is gone. It carries this adapter, the row
        // position and type 2.
        binding.extraView.setOnClickListener(new SubscriptionItemClickListener(this, position, 2));
        // A new LinearLayoutManager is made on each bind because a layout manager can be attached
        // to only one RecyclerView at a time. Horizontal orientation makes the nested list scroll
        // sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.horizontalList.setLayoutManager(linearLayoutManager);
        // A new SearchTagAdapter is built on every bind for rows that have tags. Rows without tags
        // clear the nested list's adapter.
        if (categories.get(position).getSearch_tag() != null && !categories.get(position).getSearch_tag().isEmpty()) {
            SearchTagAdapter searchTagAdapter = new SearchTagAdapter(activity, categories.get(position).getSearch_tag(), categories.get(position), fragmentManager, repository);
            binding.horizontalList.setAdapter(searchTagAdapter);
        } else {
            binding.horizontalList.setAdapter(null);
        }

    }


    @Override
    public final int getItemCount() {
        // The row count equals the category count, so an empty list shows no rows.
        return this.categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {


        public CategoryViewHolder(  View itemView) {
            super(itemView);
        }
    }
}
