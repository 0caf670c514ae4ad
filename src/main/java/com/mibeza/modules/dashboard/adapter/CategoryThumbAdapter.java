/*
 * Shows search tags as rounded thumbnail cards sized from the screen width, loads each image
 * through Coil, and marks premium tags. Each card's thumbnail opens content through a
 * DashboardClickListener2 of type 0. That listener reads searchTags, activity and repository back
 * from this adapter, so those fields must stay reachable and hold the same items the cards were
 * bound from.
 */
package com.mibeza.modules.dashboard.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.VideoItemBinding;
import com.mibeza.model.SearchTag;

import java.util.List;

public final class CategoryThumbAdapter extends RecyclerView.Adapter {


    public final List<SearchTag> searchTags;
    public final Activity activity;
    public PreferenceStore repository;

    public final class CategoryThumbViewHolder extends RecyclerView.ViewHolder {


        public CategoryThumbViewHolder( View itemView) {
            super(itemView);

        }
    }

    public CategoryThumbAdapter(Activity activity, List searchTags, PreferenceStore repository) {
        this.searchTags = searchTags;
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoItemBinding binding = VideoItemBinding.bind(((CategoryThumbViewHolder) holder).itemView);
        binding.titleText.setText(com.facebook.internal.f.b(searchTags.get(position).getName()));

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        // The width is the screen width divided by 2.3, and the height keeps a 1.7 ratio. On a
        // 1080-pixel screen that gives a width of 469 and a height of 275, both truncated.
        int imageWidth = (int) (widthPixels / 2.3);
        int imageHeight = (int) (imageWidth / 1.7);
        binding.thumbnailImage.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, imageHeight));

        ImageView imageView = binding.thumbnailImage;
        String thumbnailUrl = searchTags.get(position).getCat_thumburl().getH_catthumburl();
        // Size and quality are appended to the category's horizontal thumbnail URL as path
        // segments, for example base + "/width=469/height=275/quality=75".
        String imageUrl = thumbnailUrl + "/width=" + imageWidth + "/height=" + imageHeight + "/quality=75";
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());

        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext());
        builder.data(imageUrl);
        com.google.android.play.core.appupdate.d.a(builder, imageView, R.mipmap.loader_h, R.mipmap.loader_h);
        // Coil's rounded corner transformation is given a radius of 10 on all four corners.
        builder.transformations(new coil.transform.RoundedCornersTransformation(10f, 10f, 10f, 10f));

        coil.request.ImageRequest request = builder.build();

        // enqueue returns at once and the image is set on imageView when the load finishes.
        imageLoader.enqueue(request);
        // String.valueOf lets the comparison work whatever type getIspremium returns. A null value
        // becomes "null", which hides the icon.
        if (String.valueOf(searchTags.get(position).getIspremium()).equals("1")) {
            binding.premiumIcon.setVisibility(View.VISIBLE);
        } else {
            binding.premiumIcon.setVisibility(View.GONE);
        }
        // Type 0 selects the category-thumbnail branch of DashboardClickListener2, which looks the
        // tag up again in searchTags by this position.
        binding.thumbnailImage.setOnClickListener(new DashboardClickListener2(this,position,0));


    }

    @Override
    public final int getItemCount() {
        return searchTags.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_photo is bound with VideoItemBinding here and again on each bind. The holder keeps
        // only the root view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        VideoItemBinding  binding = VideoItemBinding.bind(view);
        return new CategoryThumbViewHolder(binding.rootView);
    }

}
