/*
 * Binds Data entries into watchlist_item rows through VideoEpisodeItemBinding, using the same
 * sizing and thumbnail logic as WatchLaterAdapter. Each row shows the name, a premium badge and,
 * when a non-blank URL is present, a Coil-loaded thumbnail. Thumbnail taps go to
 * WatchlistClickListener with variant 0 and delete taps to DashboardClickListener with variant 2.
 * Both receive this adapter and the holder, so its public fields are read from outside. items is
 * non-final and may be swapped by other code, which must then notify the adapter.
 */
package com.mibeza.modules.dashboard.fragments.watchlist.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.VideoEpisodeItemBinding;
import com.mibeza.model.Data;
import com.mibeza.modules.dashboard.adapter.DashboardClickListener;
import com.mibeza.utils.EventListener2;

import java.util.List;


public final class WatchlistAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final EventListener2 callback;
    public List<Data> items;
    /**
     * Not read by this class's own methods.
     */
    public PreferenceStore repository;

    public final class WatchlistViewHolder extends RecyclerView.ViewHolder {
        public WatchlistViewHolder(View view) {
            super(view);
        }
    }

    public WatchlistAdapter(Activity activity, EventListener2 eventListener2, List<Data> list, PreferenceStore preferenceStore) {
        this.activity = activity;
        this.callback = eventListener2;
        this.items = list;
        this.repository = preferenceStore;
    }

    @Override 
    public int getItemCount() {
        // Gives the same count as items.size() for any list. items must be non-null.
        return this.items.size() > 0 ? this.items.size() : 0;
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean hasThumbnail;
        WatchlistViewHolder watchlistViewHolder = (WatchlistViewHolder) viewHolder;
        // bind() looks the child views up on each call, since nothing is cached on the holder.
        VideoEpisodeItemBinding bind = VideoEpisodeItemBinding.bind(watchlistViewHolder.itemView);
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        // Screens wider than 720dp on the short side show smaller cards
        int itemWidth = (int) (Math.min(widthPixels / density, heightPixels / density) > 720.0f ? widthPixels / 3.9d : widthPixels / 3.6d);
        // Example: a 1080 px phone with about a 393dp short side gives 1080/3.6 = 300 px wide and
        // 300/1.9 = 157 px tall. A tablet 2560 px wide with an 800dp short side gives 656 px by
        // 345 px.
        int itemHeight = (int) (itemWidth / 1.9d);
        bind.tvShowName.setText(this.items.get(i).getName());
        // length() runs before the blank check, so a null H_thumburl throws here instead of
        // reaching the empty branch.
        if (this.items.get(i).getThumburl().getH_thumburl().length() > 0) {
            hasThumbnail = true;
        } else {
            hasThumbnail = false;
        }
        // The thumbnail is loaded only when its URL is non-blank. getThumburl() must be non-null.
        if (hasThumbnail && !kotlin.text.StringsKt.isBlank(this.items.get(i).getThumburl().getH_thumburl())) {
        // Layout params are set only on this branch. A recycled row that takes the else branch
        // keeps the size from its earlier bind.
        bind.ivThumbnail.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
        ImageView imageView = bind.ivThumbnail;
        String h_thumburl = this.items.get(i).getThumburl().getH_thumburl();
        Context context = imageView.getContext();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context2);
        requestBuilder.data(h_thumburl);
        // d.a receives the builder, the target view and the loader_h mipmap twice. The request
        // then gets 10 px rounded corners and is queued asynchronously.
        com.google.android.play.core.appupdate.d.a(requestBuilder, imageView, R.mipmap.loader_h, R.mipmap.loader_h);
        requestBuilder.transformations(new coil.transform.RoundedCornersTransformation(10.0f, 10.0f, 10.0f, 10.0f));
        imageLoader.enqueue(requestBuilder.build());
        } else {
            // Clearing the drawable stops a recycled row from showing the previous item's image.
            bind.ivThumbnail.setImageDrawable(null);
        }
        // Here ispremium is an int compared with 1. WatchLaterAdapter compares the string "1"
        // instead.
        if (this.items.get(i).getIspremium() == 1) {
            bind.ivPremium.setVisibility(0);
        } else {
            bind.ivPremium.setVisibility(8);
        }
        // Both listeners receive this adapter and the holder, not the bound index. The numbers are
        // the variant arguments those listener classes take.
        bind.ivThumbnail.setOnClickListener(new WatchlistClickListener(this, watchlistViewHolder, 0));
        bind.ivDelete.setOnClickListener(new DashboardClickListener(this, watchlistViewHolder, 2));
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object systemService = viewGroup.getContext().getSystemService(LayoutInflater.class);
        // attachToRoot is false because RecyclerView adds the row itself.
        return new WatchlistViewHolder(((LayoutInflater) systemService).inflate(R.layout.watchlist_item, viewGroup, false));
    }
}
