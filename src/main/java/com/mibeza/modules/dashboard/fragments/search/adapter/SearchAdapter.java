/*
 * Shows a list of SearchTag items as rows inflated from search_item. Each bind first checks that
 * every required child view exists, then sets the name, sizes the thumbnail from the screen size,
 * loads the thumbnail URL through Coil with rounded corners, shows or hides the premium badge and
 * puts a click listener carrying the row position on the play icon. The activity and the items
 * list are kept by reference and read again on every bind.
 */
package com.mibeza.modules.dashboard.fragments.search.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.play.core.appupdate.d;
import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.SearchTag;
import com.mibeza.modules.dashboard.adapter.ItemClickListener;

import java.util.List;


public final class SearchAdapter extends RecyclerView.Adapter {

    public PreferenceStore settingsRepository;
    public Activity activity;
    /**
     * getItemCount and onBindViewHolder both read this list directly, so bound positions always
     * index into it.
     */
    public List<SearchTag> items;

    public SearchAdapter(Activity activity, List<SearchTag> items, PreferenceStore settingsRepository) {
        super();


        this.activity = activity;
        this.items = items;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        View itemView = ((SearchViewHolder) vh).itemView;

        // Look up each child view; the id of the first missing one is reported below
        int missingId = R.id.flVideThumb;
        if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.flVideThumb) != null) {
            missingId = R.id.imgThumbNail;
            ImageView imgThumbNail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.imgThumbNail);
            if (imgThumbNail != null) {
                missingId = R.id.iv_play;
                View ivPlay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_play);
                if (ivPlay != null) {
                    missingId = R.id.ivPremium;
                    ImageView ivPremium = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ivPremium);
                    if (ivPremium != null) {
                        missingId = R.id.tvSearchItem;
                        TextView tvSearchItem = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvSearchItem);
                        if (tvSearchItem != null) {
                            ConstraintLayout root = (ConstraintLayout) itemView;

                            tvSearchItem.setText(items.get(position).getName());

                            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

                            // Both values are pixel counts; they are divided by density only for
                            // the smallest-side test, while the item size below is taken from the
                            // raw pixel width.
                            float screenWidthDp = displayMetrics.widthPixels;
                            float screenHeightDp = displayMetrics.heightPixels;


                            // Example: 1080x2340 pixels at density 2.625 gives about 411 by 891,
                            // so the smallest side is about 411.
                            float smallestWidth = Math.min(screenWidthDp / displayMetrics.density, screenHeightDp / displayMetrics.density);

                            int itemWidth;
                            int itemHeight;

                            // Example: 2560x1600 at density 2 gives a smallest side of 800, above
                            // 720, so itemWidth = (int)(2560/3.9) = 656 and itemHeight =
                            // (int)(656/1.9) = 345; the 1080-pixel phone instead gets
                            // (int)(1080/2.8) = 385 by (int)(385/1.7) = 226.
                            if (smallestWidth > 720) {
                                itemWidth = (int) (screenWidthDp / 3.9);
                                itemHeight = (int) (itemWidth / 1.9);
                            } else {
                                itemWidth = (int) (screenWidthDp / 2.8);
                                itemHeight = (int) (itemWidth / 1.7);
                            }

                            // An empty or whitespace-only URL skips the whole block, so that row
                            // only gets its name, and the image size, badge and play listener keep
                            // whatever the view already had.
                            if (items.get(position).getThumburl().getH_thumburl().length() > 0 &&
                                    !kotlin.text.StringsKt.isBlank(items.get(position).getThumburl().getH_thumburl())) {

                                imgThumbNail.setLayoutParams(
                                        new FrameLayout.LayoutParams(itemWidth, itemHeight));

                                String thumbnailUrl = items.get(position).getThumburl().getH_thumburl();
                                ImageLoader imageLoader = coil.Coil.imageLoader(imgThumbNail.getContext());
                                coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imgThumbNail.getContext());
                                builder.data(thumbnailUrl);
                                d.a(builder, imgThumbNail, R.mipmap.loader_h, R.mipmap.loader_h);
                                // Rounds all four corners of the loaded image with the same radius
                                // of 10.
                                builder.transformations(new coil.transform.RoundedCornersTransformation(10f, 10f, 10f, 10f));
                                ImageRequest request = builder.build();
                                imageLoader.enqueue(request);

                                // areEqual also accepts null, which counts as not premium; only
                                // the exact string "1" shows the badge.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(items.get(position).getIspremium(), "1"))
                                    ivPremium.setVisibility(View.VISIBLE);
                                else ivPremium.setVisibility(View.GONE);
                                // The listener gets this adapter and the bound position, so a
                                // click reports the row as it was when bound.
                                ivPlay.setOnClickListener(new ItemClickListener(this, position,1));
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returned null; missingId still holds that child's id,
        // which is turned into its resource name for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        return new SearchViewHolder(parent.getContext().getSystemService(LayoutInflater.class)
                .inflate(R.layout.search_item, parent, false));
    }

    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        public SearchViewHolder(View view) {
            super(view);
        }

    }

}
