/*
 * Pages Data items into thumbnail cards. Entry ids decide which items match between updates, and
 * full equality decides when a card is redrawn. Each card's width is the screen width divided by
 * 2.2, or by 4.4 when the smaller screen side exceeds 720 dp. The card then loads its image with
 * Coil and shows a premium badge. Two listeners are attached: one on the root view, set once per
 * holder, and one on the thumbnail, set on each bind with the current Data item.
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
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.VideoItemBinding;
import com.mibeza.exoplayer.ExoplayerDialogClickListener;
import com.mibeza.model.Data;

public final class PhotoAdapter extends PagingDataAdapter<Data, RecyclerView.ViewHolder> {

    /**
     * Two items are the same row when their entry ids match, and unchanged when the Data objects
     * are equal. The casts assume every item is a Data.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Redraw is skipped only when Data.equals reports the old and new items equal.
            return kotlin.jvm.internal.Intrinsics.areEqual((Data) oldItem, (Data) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return kotlin.jvm.internal.Intrinsics.areEqual(((Data) oldItem).getEntryid(), ((Data) newItem).getEntryid());
        }
    };

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_PHOTO = 0;

        public final VideoItemBinding binding;
        public PhotoViewHolder(VideoItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // Click on the whole item
            binding.rootView.setOnClickListener(new ExoplayerDialogClickListener(this, PhotoAdapter.this, 2));
        }
    }

    public final Activity activity;
    public PreferenceStore repository;

    public PhotoAdapter(Activity activity, PreferenceStore repository) {
        // DIFF_CALLBACK lets the paging adapter work out changes between submitted pages.
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        // getItem returns null for placeholders that have not loaded yet, so binding waits for
        // real data.
        Data data = getItem(position);
        // Nothing is bound when the item is null.
        if (data != null) {
            VideoItemBinding binding = holder.binding;
            if (String.valueOf(data.getIspremium()).equals("1")) {
                binding.premiumIcon.setVisibility(View.VISIBLE);
            } else {
                binding.premiumIcon.setVisibility(View.GONE);
            }
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;

            // Smallest screen side in dp
            float screenWidthDp = widthPixels / displayMetrics.density;
            float screenHeightDp = heightPixels / displayMetrics.density;
            // Taking the smaller side makes the choice the same in portrait and landscape. For
            // example, 1600 by 2560 pixels at density 2 gives 800 dp, which is above 720.
            float smallestWidthDp = Math.min(screenWidthDp, screenHeightDp);

            int imageWidth;
            int imageHeight;

            // Determine layout based on the smallest width
            if (smallestWidthDp > 720) { // Tablet-like layout
                // Tablet cards take a 4.4th of the width with a 1.6 ratio. For example, 1600
                // pixels gives 363 by 226.
                imageWidth = (int) (widthPixels / 4.4);
                imageHeight = (int) (imageWidth / 1.6);
            } else { // Smartphone layout
                // Phone cards take a 2.2th of the width. For example, 1080 pixels gives 490 by
                // 288.
                imageWidth = (int) (widthPixels / 2.2);

                imageHeight = (int) (imageWidth / 1.7);
            }

            // Update ImageView layout parameters
            binding.thumbnailImage.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, imageHeight));

            binding.titleText.setText(com.facebook.internal.f.b(data.getName()));
            ImageView imageView =  binding.thumbnailImage;
            String thumbnailUrl = data.getThumburl().getH_thumburl();
            // Quality here is 90, higher than the 75 requested by CategoryThumbAdapter.
            String imageUrl = thumbnailUrl + "/width=" + imageWidth +"/height="+ imageHeight + "/quality=90";
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());

            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext());
            builder.data(imageUrl);
            com.google.android.play.core.appupdate.d.a(builder, imageView, R.mipmap.loader_h, R.mipmap.loader_h);
            builder.transformations(new coil.transform.RoundedCornersTransformation(10f, 10f, 10f, 10f));

            coil.request.ImageRequest request = builder.build();
            imageLoader.enqueue(request);

            // Type 0 gets the Data object captured at bind time, not a position.
            binding.thumbnailImage.setOnClickListener(new DashboardClickListener(this, data, 0));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        // The binding is kept in the holder so that bind does not look the views up again.
        VideoItemBinding  itemsLogoBinding = VideoItemBinding.bind(view);
        return new PhotoViewHolder(itemsLogoBinding);
    }


}
