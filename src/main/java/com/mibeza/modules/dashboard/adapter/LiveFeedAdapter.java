/*
 * Shows live feeds as cards with a name and a rounded thumbnail, binding each row from the list
 * held by the adapter. onBindViewHolder checks that the button, thumbnail and name views exist and
 * sets the name. It then queues a Coil request for the feed's thumbnail URL and attaches a
 * DashboardClickListener2 that carries this adapter, the row position and type 1. getItemCount and
 * each bind read the list directly, so any change to it needs the matching notify call.
 */
package com.mibeza.modules.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.Live_Feed_Data;

import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

public final class LiveFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<Live_Feed_Data> liveFeeds;
    public PreferenceStore sessionRepository;

    public LiveFeedAdapter(Activity activity, List<Live_Feed_Data> liveFeeds, PreferenceStore shreadPreferenceUtils) {
        this.activity = activity;
        this.liveFeeds = liveFeeds;
        sessionRepository =shreadPreferenceUtils;

    }

    @Override
    public int getItemCount() {
        return liveFeeds.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.live_feed_item, parent, false);
        return new LiveFeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecyclerView.ViewHolder viewHolder = (LiveFeedViewHolder) holder;
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        Log.d("image",liveFeeds.get(position).getThumbnail());
        View itemView = viewHolder.itemView;
        // Resolve the item's child views; the last looked-up id is reported if one is missing
        int missingId = R.id.btn_live;
        // btn_live is only checked to exist; the bind never changes it.
        if ((AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.btn_live) != null) {
            missingId = R.id.ivVideothumb;
            ImageView ivVideothumb = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ivVideothumb);
            if (ivVideothumb != null) {
                missingId = R.id.tvLiveFeedName;
                TextView tvLiveFeedName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvLiveFeedName);
                if (tvLiveFeedName != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) itemView;
                    // The text is reset on every bind so a recycled card shows the current feed's
                    // name.
                    tvLiveFeedName.setText(liveFeeds.get(position).getName());
                    int x = (int) (widthPixels / 1.1);
                    int y = (int) (x / 1.1);
                    Log.d("image","x="+x+"  y="+y);
                    // The thumbnail URL is requested unchanged, without the width, height and
                    // quality segments the other dashboard adapters append.
                    String url = liveFeeds.get(position).getThumbnail();
                    ImageLoader imageLoader = Coil.imageLoader(ivVideothumb.getContext());
                    ImageRequest.Builder builder = new ImageRequest.Builder(ivVideothumb.getContext());
                    builder.data(url);
                    com.google.android.play.core.appupdate.d.a(builder, ivVideothumb, R.mipmap.loader_h, R.mipmap.loader_h);
                    // Each corner gets a 10 px radius, applied after the image is decoded.
                    builder.transformations(new RoundedCornersTransformation(10f, 10f, 10f, 10f));
                    ImageRequest request = builder.build();
                    imageLoader.enqueue(request);

                    // The listener goes on the whole card, with the position fixed at bind time.
                    viewHolder.itemView.setOnClickListener(new DashboardClickListener2(this, position, 1));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null, since a complete bind returns early.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class LiveFeedViewHolder extends RecyclerView.ViewHolder {
        public LiveFeedViewHolder(View itemView) {
            super(itemView);
        }
    }

}
