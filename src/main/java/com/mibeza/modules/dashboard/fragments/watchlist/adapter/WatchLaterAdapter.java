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

import coil.request.h;

import com.mibeza.R;
import com.mibeza.databinding.VideoEpisodeItemBinding;
import com.mibeza.exoplayer.ClickDispatcher;
import com.mibeza.exoplayer.ExoplayerDialogClickListener;
import com.mibeza.model.WatchLaterData;
import com.mibeza.utils.EventListener2;

import java.util.List;

import kotlin.text.l;

/**
 * Same card layout as the watchlist, but for WatchLaterData and with no preference store.
 */
public final class WatchLaterAdapter extends RecyclerView.f {
    public final Activity activity;
    public final EventListener2 callback;
    public List<WatchLaterData> items;

    public final class WatchLaterViewHolder extends RecyclerView.b0 {
        public WatchLaterViewHolder(View view) {
            super(view);
        }
    }

    public WatchLaterAdapter(Activity activity, EventListener2 eventListener2, List<WatchLaterData> list) {
        this.activity = activity;
        this.callback = eventListener2;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.f
    public int d() {
        // This always equals items.size(). items must be non-null.
        return this.items.size() > 0 ? this.items.size() : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.f
    public void o(RecyclerView.b0 viewHolder, int i) {
        boolean hasThumbnail;
        WatchLaterViewHolder watchLaterViewHolder = (WatchLaterViewHolder) viewHolder;
        VideoEpisodeItemBinding bind = VideoEpisodeItemBinding.bind(watchLaterViewHolder.b_3);
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        // Screens wider than 720dp on the short side show smaller cards
        int itemWidth = (int) (Math.min(widthPixels / density, heightPixels / density) > 720.0f ? widthPixels / 3.9d : widthPixels / 3.6d);
        int itemHeight = (int) (itemWidth / 1.9d);
        bind.tvShowName.setText(this.items.get(i).getName());
        if (this.items.get(i).getThumburl().getH_thumburl().length() > 0) {
            hasThumbnail = true;
        } else {
            hasThumbnail = false;
        }
        // When this returns, only the name is bound for this item. getThumburl() must be non-null.
        if (!hasThumbnail || l.h0(this.items.get(i).getThumburl().getH_thumburl())) {
            return;
        }
        bind.ivThumbnail.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
        ImageView imageView = bind.ivThumbnail;
        String h_thumburl = this.items.get(i).getThumburl().getH_thumburl();
        Context context = imageView.getContext();
        coil.f imageLoader = coil.a.a(context);
        Context context2 = imageView.getContext();
        h.a requestBuilder = new h.a(context2);
        requestBuilder.c_3 = h_thumburl;
        com.google.android.play.core.appupdate.d.a(requestBuilder, imageView, R.mipmap.loader_h, R.mipmap.loader_h);
        requestBuilder.f(new coil.transform.b(10.0f, 10.0f, 10.0f, 10.0f));
        imageLoader.a(requestBuilder.a());
        // Here ispremium is passed along with the string "1", while the other adapters compare an
        // int against 1.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.items.get(i).getIspremium(), "1")) {
            bind.ivPremium.setVisibility(0);
        } else {
            bind.ivPremium.setVisibility(8);
        }
        // Both clicks go through shared listener classes. Variants 4 and 2 must match the cases
        // those classes handle for this adapter and holder.
        bind.ivThumbnail.setOnClickListener(new ExoplayerDialogClickListener(this, watchLaterViewHolder, 4));
        bind.ivDelete.setOnClickListener(new ClickDispatcher(this, watchLaterViewHolder, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.f
    public RecyclerView.b0 p(ViewGroup viewGroup, int i) {
        Object systemService = viewGroup.getContext().getSystemService(LayoutInflater.class);
        return new WatchLaterViewHolder(((LayoutInflater) systemService).inflate(R.layout.watchlist_item, viewGroup, false));
    }
}
