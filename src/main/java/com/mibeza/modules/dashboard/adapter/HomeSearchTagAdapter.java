/*
 * Displays the search tags of one HomeData section as thumbnail cards in adapter_child_viewtype
 * rows. Each bind sets the title and hands the image view, the tag, the section's image type and
 * its category type to e.p. It then shows the premium badge for tags whose ispremium equals "1"
 * and attaches a CategoryClickListener holding this adapter, the holder and the position.
 */
package com.mibeza.modules.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.ThumbnailCardBinding;
import com.mibeza.model.HomeData;
import com.mibeza.model.SearchTag;

import java.util.List;

public final class HomeSearchTagAdapter extends RecyclerView.Adapter {


    public final Context context;
    /**
     * Read by position in bind and sized in getItemCount. The constructor stores the reference it
     * is given.
     */
    public final List<SearchTag> tags;
    /**
     * Section descriptor whose cat_type and image_type are read on every bind, so it must not be
     * null.
     */
    public final HomeData homeData;
    public final Activity activity;

    public final PreferenceStore repository;

    public HomeSearchTagAdapter(Context context, List<SearchTag> tags, HomeData homeData, Activity activity, PreferenceStore repository) {
        this.context = context;
        this.tags = tags;
        this.homeData = homeData;
        this.activity = activity;
        this.repository = repository;
    }

    public final class HomeSearchTagViewHolder extends RecyclerView.ViewHolder {


        public HomeSearchTagViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        LayoutInflater layoutInflater = parent.getContext().getSystemService(LayoutInflater.class);
        View view = layoutInflater.inflate(R.layout.adapter_child_viewtype, parent, false);
        return new HomeSearchTagViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HomeSearchTagViewHolder holder = (HomeSearchTagViewHolder) viewHolder;
        ThumbnailCardBinding
                binding = ThumbnailCardBinding.bind(holder.itemView);
        binding.titleText.setText(com.facebook.internal.f.b(tags.get(position).getName()));
        // areEqual is null-safe, so a section without a cat_type takes the else branch instead of
        // throwing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(homeData.getCat_type(), "cat")) {
            ImageView imageView = binding.thumbnailImage;

            com.google.android.play.core.appupdate.e.p(imageView, imageView, tags.get(position), homeData.getImage_type(), (homeData.getCat_type()));
        } else {
            ImageView imageView = binding.thumbnailImage;
            com.google.android.play.core.appupdate.e.p(imageView, imageView, tags.get(position), homeData.getImage_type(), homeData.getCat_type());

        }
        // areEqual compares with equals, so the badge shows only for an ispremium value equal to
        // the string "1".
        if (kotlin.jvm.internal.Intrinsics.areEqual(tags.get(position).getIspremium(), "1")) {
            binding.premiumIcon.setVisibility(View.VISIBLE);
        } else {
            binding.premiumIcon.setVisibility(View.GONE);
        }
        // The listener gets this adapter, the holder and the position.
        binding.thumbnailImage.setOnClickListener(new CategoryClickListener(this, holder, position));

    }

    @Override
    public final int getItemCount() {
        return this.tags.size();
    }
}
