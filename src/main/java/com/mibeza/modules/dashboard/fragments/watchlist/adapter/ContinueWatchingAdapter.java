/*
 * Binds a list of ContinueWatchingData entries into RecyclerView cards, each with a sized, rounded
 * thumbnail, a title, a watched-progress bar and a premium badge. onCreateViewHolder inflates the
 * card, and onBindViewHolder does the rest on every bind. It looks up each child view, sizes the
 * card from the screen metrics, asks Coil for the thumbnail with that size in its URL, and
 * attaches a delete listener and a play listener. Both listeners get this adapter and the holder
 * and read activity, items, callback and repository directly, so those fields are shared state.
 * items must stay in the same order as the rows shown.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;


import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.ContinueWatchingData;
import com.mibeza.utils.EventListener2;

import java.util.List;

public final class ContinueWatchingAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the display metrics here. ContinueWatchingClickListener uses it to start the player
     * and casts it to AppCompatActivity for the login dialog, so it must be an AppCompatActivity.
     */
    public final Activity activity;
    /**
     * Receives (entry id, adapter position) when a card's delete icon is tapped, through
     * DeleteClickListener variant 0. Neither this adapter nor that listener changes items.
     */
    public final EventListener2 callback;
    /**
     * Stored as passed, so the caller's later changes show up on the next bind once the caller
     * notifies the adapter. It must be non-null, because getItemCount calls size() on it.
     */
    public final List<ContinueWatchingData> items;
    /**
     * Read on thumbnail tap: when isFirstLogin() is true, a login dialog is shown instead of
     * starting playback.
     */
    public PreferenceStore repository;

    /**
     * Holds only the inflated root. Child views are looked up again on every bind rather than
     * cached here.
     */
    public final class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {
        public ContinueWatchingViewHolder(View view) {
            super(view);
        }
    }

    public ContinueWatchingAdapter(Activity activity, EventListener2 eventListener2, List<ContinueWatchingData> list, PreferenceStore repo) {
        this.activity = activity;
        this.callback = eventListener2;
        this.items = list;
        this.repository = repo;
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater comes from the parent's context, so the card uses that context's theme.
        // attachToRoot is false because RecyclerView adds the view itself.
        Object systemService = viewGroup.getContext().getSystemService(LayoutInflater.class);
        return new ContinueWatchingViewHolder(((LayoutInflater) systemService).inflate(R.layout.adapter_continue_watching, viewGroup, false));
    }

    @Override 
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Finds the ten required children in a fixed order. Any null lookup falls through to the
     * exception at the end, so a layout missing one of these ids fails loudly instead of binding
     * part of the card.
     */
    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int itemWidth;
        double aspectRatio;
        ContinueWatchingViewHolder continueWatchingViewHolder = (ContinueWatchingViewHolder) viewHolder;
        View view = continueWatchingViewHolder.itemView;
        // Always holds the id of the lookup in progress, so the final exception names the first
        // view that was not found.
        int missingId = R.id.card_view;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_view);
        if (cardView != null) {
            missingId = R.id.frame1;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.frame1);
            if (frameLayout != null) {
                missingId = R.id.img_thumb_nail;
                ImageView thumbnailView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_thumb_nail);
                if (thumbnailView != null) {
                    missingId = R.id.ivDelete;
                    ImageView deleteView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivDelete);
                    if (deleteView != null) {
                        missingId = R.id.ivPremium;
                        ImageView premiumView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivPremium);
                        if (premiumView != null) {
                            missingId = R.id.playicon;
                            ImageView playIconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.playicon);
                            if (playIconView != null) {
                                missingId = R.id.progress;
                                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress);
                                if (progressBar != null) {
                                    missingId = R.id.rl_main;
                                    RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_main);
                                    if (relativeLayout != null) {
                                        missingId = R.id.tv_language;
                                        TextView languageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_language);
                                        if (languageView != null) {
                                            missingId = R.id.tv_title;
                                            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                            if (titleView != null) {
                                                // The root is cast to LinearLayout, so the card
                                                // layout's root must be a LinearLayout or bind
                                                // throws ClassCastException.
                                                LinearLayout linearLayout = (LinearLayout) view;
                                                DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
                                                int widthPixels = displayMetrics.widthPixels;
                                                int heightPixels = displayMetrics.heightPixels;
                                                float density = displayMetrics.density;
                                                // Screens wider than 720dp on the short side show smaller cards
                                                if (Math.min(widthPixels / density, heightPixels / density) > 720.0f) {
                                                    // Example: a 2560x1600 px tablet at density 2.0 has
                                                    // an 800dp short side, so the card is 2560/3.35 =
                                                    // 764 px wide and 764/1.8 = 424 px tall. widthPixels
                                                    // follows the current orientation, so the size
                                                    // changes on rotation.
                                                    itemWidth = (int) (widthPixels / 3.35d);
                                                    aspectRatio = 1.8d;
                                                } else {
                                                    // Example: a 1080 px wide phone at density 2.75 has
                                                    // about a 393dp short side, giving 1080/2.2 = 490 px
                                                    // wide and 490/1.7 = 288 px tall.
                                                    itemWidth = (int) (widthPixels / 2.2d);
                                                    aspectRatio = 1.7d;
                                                }
                                                // Both int casts truncate, so width and height round
                                                // down.
                                                int itemHeight = (int) (itemWidth / aspectRatio);
                                                // The thumbnail's fixed size is set before loading,
                                                // so the row keeps its size while the image is
                                                // pending.
                                                thumbnailView.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemHeight));
                                                // The builder holds the item's H_thumburl followed
                                                // by "/width=<itemWidth>/height=". It is passed with
                                                // itemHeight and the "/quality=90" suffix to f.a,
                                                // whose result is the URL loaded below.
                                                StringBuilder sb = new StringBuilder();
                                                sb.append(this.items.get(i).getThumburl().getH_thumburl());
                                                sb.append("/width=").append(itemWidth).append("/height=");
                                                String url = androidx.constraintlayout.core.widgets.f.a(sb, itemHeight, "/quality=90");
                                                Context context = thumbnailView.getContext();
                                                // enqueue runs the request asynchronously, so bind
                                                // returns before the image arrives. d.a receives the
                                                // builder, the target view and the loader_h mipmap
                                                // twice.
                                                coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                                                Context context2 = thumbnailView.getContext();
                                                coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context2);
                                                requestBuilder.data(url);
                                                com.google.android.play.core.appupdate.d.a(requestBuilder, thumbnailView, R.mipmap.loader_h, R.mipmap.loader_h);
                                                // Each of the four corners gets a 10 px radius,
                                                // applied to the decoded image.
                                                requestBuilder.transformations(new coil.transform.RoundedCornersTransformation(10.0f, 10.0f, 10.0f, 10.0f));
                                                imageLoader.enqueue(requestBuilder.build());
                                                titleView.setText(com.facebook.internal.f.b(this.items.get(i).getName()));
                                                int totalDuration = this.items.get(i).getTotal_duration();
                                                // Progress is a percentage: played_duration is
                                                // parsed as an int, multiplied by 100 and
                                                // integer-divided by total_duration. For example,
                                                // 450 played of 1800 gives 25. A zero total gives 0
                                                // instead of dividing by zero. A non-numeric played
                                                // value throws NumberFormatException, and played
                                                // values above 21,474,836 overflow int once
                                                // multiplied by 100.
                                                progressBar.setProgress(totalDuration == 0 ? 0 : (Integer.parseInt(this.items.get(i).getPlayed_duration()) * 100) / totalDuration);
                                                // 0 is View.VISIBLE and 8 is View.GONE, so the bar
                                                // is shown on every bind and a hidden badge takes no
                                                // space.
                                                progressBar.setVisibility(0);
                                                if (this.items.get(i).getIspremium() == 1) {
                                                    premiumView.setVisibility(0);
                                                } else {
                                                    premiumView.setVisibility(8);
                                                }
                                                // New listeners are made on each bind and capture
                                                // the holder, not i. They read getAdapterPosition()
                                                // at click time, so a card shifted by later inserts
                                                // or removals acts on its current item.
                                                deleteView.setOnClickListener(new DeleteClickListener(this, continueWatchingViewHolder, 0));
                                                thumbnailView.setOnClickListener(new ContinueWatchingClickListener(this, continueWatchingViewHolder, 0));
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
        }
        // Reached only after a null lookup. getResourceName turns missingId into its full resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
