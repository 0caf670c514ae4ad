/*
 * Shows a list of partly watched videos as cards, each with a thumbnail, a title, a
 * percent-watched bar and a premium badge. The list and activity are kept as given, and
 * getItemCount and every bind read the list directly, so any change to it needs the matching
 * RecyclerView notify call. onBindViewHolder looks up the required child views and fills them from
 * the item at the position. It then sizes the thumbnail from the screen's pixel width and queues a
 * Coil request for an image at that size. Tapping a thumbnail passes this adapter and the position
 * to ItemClickListener with type 0, which reads activity, continueWatching and sessionRepository
 * from here.
 */
package com.mibeza.modules.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.ContinueWatching;

import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

public final class ContinueWatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public because ItemClickListener needs it: it starts the player from this activity, or shows
     * the login dialog on it.
     */
    public final Activity activity;
    /**
     * Indexed by adapter position both here and in ItemClickListener, so the list order must match
     * what the RecyclerView was last told.
     */
    public final List<ContinueWatching> continueWatching;
    /**
     * Read by ItemClickListener to choose between the login dialog and playback.
     */
    public PreferenceStore sessionRepository;

    public ContinueWatchingAdapter(Activity activity, List<ContinueWatching> continueWatching, PreferenceStore shreadPreferenceUtils) {
        this.activity = activity;
        this.continueWatching = continueWatching;
        this.sessionRepository = shreadPreferenceUtils;
    }

    @Override
    public int getItemCount() {
        return continueWatching.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_viewtype1_continue, parent, false);
        return new ContinueWatchingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast always holds because onCreateViewHolder builds only ContinueWatchingViewHolder.
        View itemView = ((ContinueWatchingViewHolder) holder).itemView;
        // Resolve the item's child views; the last looked-up id is reported if one is missing
        int missingId = R.id.frame1;
        // frame1, parent_card, rl_main, tv_duration and tv_language are only checked to exist; the
        // bind never changes them.
        if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.frame1) != null) {
            missingId = R.id.img_thumb_nail;
            ImageView imgThumbNail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.img_thumb_nail);
            if (imgThumbNail != null) {
                missingId = R.id.ivPremium;
                ImageView ivPremium = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ivPremium);
                if (ivPremium != null) {
                    missingId = R.id.parent_card;
                    if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.parent_card) != null) {
                        missingId = R.id.progress;
                        ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.progress);
                        if (progress != null) {
                            missingId = R.id.rl_main;
                            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.rl_main) != null) {
                                missingId = R.id.tv_duration;
                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_duration) != null) {
                                    missingId = R.id.tv_language;
                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_language) != null) {
                                        missingId = R.id.tv_title;
                                        TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_title);
                                        if (tvTitle != null) {
                                            LinearLayout rootLayout = (LinearLayout) itemView;
                                            // Visibility is set on each bind, so a recycled holder
                                            // always shows the bar and the title.
                                            progress.setVisibility(View.VISIBLE);
                                            // Percent watched, in integer math: 30 played of 120
                                            // total gives 3000 / 120 = 25; a zero total shows 0.
                                            int totalDuration = continueWatching.get(position).getTotal_duration();
                                            progress.setProgress(totalDuration == 0 ? 0 : (continueWatching.get(position).getPlayed_duration() * 100) / totalDuration);
                                            tvTitle.setVisibility(View.VISIBLE);
                                            tvTitle.setText(com.facebook.internal.f.b(continueWatching.get(position).getName()));

                                            // smallestWidth is the shorter screen side in dp. A
                                            // 1080 x 2340 px screen at density 2.625 gives
                                            // min(411.4, 891.4) = 411.4, which picks the phone
                                            // sizes. The tablet divisors apply only above 720.
                                            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                                            int widthPixels = metrics.widthPixels;
                                            int heightPixels = metrics.heightPixels;
                                            float scaleFactor = metrics.density;
                                            float widthDpi = widthPixels / scaleFactor;
                                            float heightDpi = heightPixels / scaleFactor;
                                            float smallestWidth = Math.min(widthDpi, heightDpi);

                                            // The landscape thumbnail wins, and the vertical one
                                            // is used only when h_thumburl is empty or whitespace.
                                            // getThumburl() and both URL strings are dereferenced
                                            // directly, so every item needs them present.
                                            if (continueWatching.get(position).getThumburl().getH_thumburl().length() > 0 && !kotlin.text.StringsKt.isBlank(continueWatching.get(position).getThumburl().getH_thumburl())) {
                                                int x, y;
                                                // Phone example: 1080 px wide gives x = (int)(1080 /
                                                // 2.8) = 385 and y = (int)(385 / 1.7) = 226, a
                                                // landscape tile. A 2560 px tablet gives (int)(2560
                                                // / 3.9) = 656 by (int)(656 / 1.9) = 345.
                                                if (smallestWidth > 720) {
                                                    x = (int) (widthPixels / 3.9);
                                                    y = (int) (x / 1.9);
                                                } else {
                                                    x = (int) (widthPixels / 2.8);
                                                    y = (int) (x / 1.7);
                                                }
                                                // The size is in pixels and replaces whatever size a
                                                // recycled view had before.
                                                imgThumbNail.setLayoutParams(new FrameLayout.LayoutParams(x, y));

                                                // Appends the computed pixel size and quality as
                                                // path segments, for example
                                                // <h_thumburl>/width=385/height=226/quality=75.
                                                String url = continueWatching.get(position).getThumburl().getH_thumburl() + "/width=" + x + "/height=" + y + "/quality=75";
                                                ImageLoader imageLoader = Coil.imageLoader(imgThumbNail.getContext());
                                                ImageRequest.Builder builder = new ImageRequest.Builder(imgThumbNail.getContext());
                                                builder.data(url);
                                                builder.target(imgThumbNail);
                                                builder.crossfade(true);
                                                builder.placeholder(R.drawable.app_logo);
                                                builder.transformations(new RoundedCornersTransformation(10f, 10f, 10f, 10f));
                                                ImageRequest request = builder.build();
                                                // enqueue loads in the background and sets the
                                                // result on the target view; app_logo shows until
                                                // then.
                                                imageLoader.enqueue(request);
                                            } else if (continueWatching.get(position).getThumburl().getV_thumburl().length() > 0 && !kotlin.text.StringsKt.isBlank(continueWatching.get(position).getThumburl().getV_thumburl())) {
                                                int y, x;
                                                // Here y is the shorter side and becomes the width,
                                                // so the tile is portrait. For 1080 px, x =
                                                // (int)(1080 / 2.3) = 469 and y = (int)(469 / 1.5) =
                                                // 312, which makes a view 312 wide and 469 tall.
                                                if (smallestWidth > 720) {
                                                    x = (int) (widthPixels / 3.5);
                                                    y = (int) (x / 1.5);
                                                } else {
                                                    x = (int) (widthPixels / 2.3);
                                                    y = (int) (x / 1.5);
                                                }
                                                imgThumbNail.setLayoutParams(new FrameLayout.LayoutParams(y, x));

                                                // The width and height segments use the same swap,
                                                // so the requested image matches the view's size.
                                                String url = continueWatching.get(position).getThumburl().getV_thumburl() + "/width=" + y + "/height=" + x + "/quality=75";
                                                ImageLoader imageLoader = Coil.imageLoader(imgThumbNail.getContext());
                                                ImageRequest.Builder builder = new ImageRequest.Builder(imgThumbNail.getContext());
                                                builder.data(url);
                                                builder.target(imgThumbNail);
                                                builder.crossfade(true);
                                                builder.placeholder(R.drawable.app_logo);
                                                builder.transformations(new RoundedCornersTransformation(10f, 10f, 10f, 10f));
                                                ImageRequest request = builder.build();
                                                imageLoader.enqueue(request);
                                            }

                                            // Only an ispremium of exactly 1 shows the badge. The
                                            // else branch hides it again on recycled holders.
                                            if (continueWatching.get(position).getIspremium() == 1) {
                                                ivPremium.setVisibility(View.VISIBLE);
                                            } else {
                                                ivPremium.setVisibility(View.GONE);
                                            }

                                            // Captures the bind-time position; type 0 in
                                            // ItemClickListener uses it to index continueWatching
                                            // when the thumbnail is tapped.
                                            imgThumbNail.setOnClickListener(new ItemClickListener(ContinueWatchingAdapter.this,position,0));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, since a complete bind returns early. getResourceName
        // turns the id into its name for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps no view references, so the child views are looked up again on every bind.
     */
    public final class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {
        public ContinueWatchingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
