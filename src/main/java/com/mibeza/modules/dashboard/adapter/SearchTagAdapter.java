/*
 * Fills the horizontal strip of one category row built by CategoryAdapter, with one thumbnail card
 * per search tag. Each bind sets the title and hands the image view, the tag, an image type string
 * and the category's cat_type to e.p. It then shows or hides the premium badge and attaches an
 * ItemClickListener holding this adapter, the position and type 1.
 */
package com.mibeza.modules.dashboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.ThumbnailCardBinding;
import com.mibeza.exoplayer.ItemClickListener;
import com.mibeza.model.CatagoryData;
import com.mibeza.model.SearchTag;

import java.util.List;

public final class SearchTagAdapter extends RecyclerView.Adapter {

    public final Activity context;
    public final List<SearchTag> tags;
    /**
     * The category whose tags are listed. Only its cat_type is read in this class.
     */
    public final CatagoryData category;
    public final androidx.fragment.app.FragmentActivity fragmentManager;
    public PreferenceStore repository;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as HomeSearchTagAdapter, bound with ThumbnailCardBinding on each bind.
        LayoutInflater layoutInflater = parent.getContext().getSystemService(LayoutInflater.class);
        View view = layoutInflater.inflate(R.layout.adapter_child_viewtype, parent, false);
        return new SearchTagViewHolder(view);
    }


    public SearchTagAdapter(Activity context, List<SearchTag> tags, CatagoryData category, androidx.fragment.app.FragmentActivity fragmentManager, PreferenceStore repository) {
        this.context = context;
        this.tags = tags;
        this.category = category;
        this.fragmentManager = fragmentManager;
        this.repository = repository;

    }

    public final class SearchTagViewHolder extends RecyclerView.ViewHolder {

        public SearchTagViewHolder( View itemView) {
            super(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ThumbnailCardBinding binding = ThumbnailCardBinding.bind(((SearchTagViewHolder) holder).itemView);
        binding.titleText.setText(com.facebook.internal.f.b(tags.get(position).getName()));
        // areEqual is null-safe, so a category without a cat_type falls to the else branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(category.getCat_type(), "cat")) {
            ImageView imageView = binding.thumbnailImage;
            com.google.android.play.core.appupdate.e.p(imageView, imageView, tags.get(position), "", category.getCat_type());
        } else {
            ImageView imageView = binding.thumbnailImage;
            com.google.android.play.core.appupdate.e.p(imageView, imageView, tags.get(position), "", category.getCat_type());
        }


        // Only an ispremium value equal to the string "1" shows the badge.
        if (kotlin.jvm.internal.Intrinsics.areEqual(tags.get(position).getIspremium(), "1")) {
            binding.premiumIcon.setVisibility(View.VISIBLE);
        } else {
            binding.premiumIcon.setVisibility(View.GONE);
        }
        // The listener gets this adapter, the position and type 1.
        binding.thumbnailImage.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public final int getItemCount() {
        // The card count equals the tag count. CategoryAdapter builds this adapter only for a
        // non-empty tag list.
        return this.tags.size();
    }
}
