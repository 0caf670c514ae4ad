/*
 * Binds WatchLaterData entries into watchlist_item rows through VideoEpisodeItemBinding. Each row
 * shows the name, a premium badge and, when a non-blank URL is present, a sized thumbnail loaded
 * with Coil. Thumbnail taps go to ExoplayerDialogClickListener with variant 4 and delete taps to
 * ClickDispatcher with variant 2. Both receive this adapter and the holder, so activity, callback
 * and items are read from outside. items is public and non-final, so other code may swap the list
 * and must then notify the adapter.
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
import com.mibeza.databinding.VideoEpisodeItemBinding;
import com.mibeza.exoplayer.ClickDispatcher;
import com.mibeza.exoplayer.ExoplayerDialogClickListener;
import com.mibeza.model.WatchLaterData;
import com.mibeza.utils.EventListener2;

import java.util.List;


public final class WatchLaterAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final EventListener2 callback;
    public List<WatchLaterData> items;

    public final class WatchLaterViewHolder extends RecyclerView.ViewHolder {
        public WatchLaterViewHolder(View view) {
            super(view);
        }
    }

    public WatchLaterAdapter(Activity activity, EventListener2 eventListener2, List<WatchLaterData> list) {
        this.activity = activity;
        this.callback = eventListener2;
        this.items = list;
    }

    @Override 
    public int getItemCount() {
        // Gives the same count as items.size() for any list. items must be non-null.
        return this.items.size() > 0 ? this.items.size() : 0;
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean hasThumbnail;
        WatchLaterViewHolder watchLaterViewHolder = (WatchLaterViewHolder) viewHolder;
        // bind() looks the child views up on each call, since nothing is cached on the holder.
        VideoEpisodeItemBinding bind = VideoEpisodeItemBinding.bind(watchLaterViewHolder.itemView);
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        // Screens wider than 720dp on the short side show smaller cards
        int itemWidth = (int) (Math.min(widthPixels / density, heightPixels / density) > 720.0f ? widthPixels / 3.9d : widthPixels / 3.6d);
        // Example: a 1080 px phone with about a 393dp short side gives 1080/3.6 = 300 px wide and
        // 300/1.9 = 157 px tall. A 2560 px tablet with an 800dp short side gives 2560/3.9 = 656 px
        // and 345 px.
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
        // ispremium is compared as the string "1" through areEqual, which also accepts null.
        // WatchlistAdapter compares an int instead.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.items.get(i).getIspremium(), "1")) {
            bind.ivPremium.setVisibility(0);
        } else {
            bind.ivPremium.setVisibility(8);
        }
        // Both listeners receive this adapter and the holder, not the bound index. The numbers are
        // the variant arguments those listener classes take.
        bind.ivThumbnail.setOnClickListener(new ExoplayerDialogClickListener(this, watchLaterViewHolder, 4));
        bind.ivDelete.setOnClickListener(new ClickDispatcher(this, watchLaterViewHolder, 2));
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object systemService = viewGroup.getContext().getSystemService(LayoutInflater.class);
        // attachToRoot is false because RecyclerView adds the row itself.
        return new WatchLaterViewHolder(((LayoutInflater) systemService).inflate(R.layout.watchlist_item, viewGroup, false));
    }
}
