/*
 * Adapter for the horizontal inner list of one category row, binding one SearchTag per item from
 * adapter_seasons_child. onBindViewHolder first verifies that ten named child views exist. It then
 * sets the premium badge, the title and the thumbnail, and attaches a click listener to the
 * thumbnail. SeasonCategoryAdapter creates a new instance for each category row it binds and
 * passes down its activity and PreferenceStore.
 */
package com.mibeza.modules.seasons;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.SearchTag;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionItemClickListener;

import java.util.List;

public final class SeasonItemAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Indexed by the bind position; its size is the item count.
     */
    public final List<SearchTag> searchTags;

    public PreferenceStore repository;

    public SeasonItemAdapter(Activity activity, List<SearchTag> seriesResponseList, PreferenceStore prefs) {

        this.activity = activity;
        this.searchTags = seriesResponseList;
        this.repository = prefs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself, while the
        // parent still supplies layout params.
        final View inflate = ((LayoutInflater) parent.getContext().getSystemService(LayoutInflater.class)).inflate(R.layout.adapter_seasons_child, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder seasonChildViewHolder, final int position) {
        View itemView = ((ItemViewHolder) seasonChildViewHolder).itemView;
        // missingId tracks the view currently being looked up, so the exception at the end names
        // the first missing one. For example, if everything up to parent_card exists but playicon
        // does not, the message names playicon.
        int missingId = R.id.frame1;
        if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.frame1) != null) {
            missingId = R.id.img_thumb_nail;
            ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.img_thumb_nail);
            if (thumbnail != null) {
                missingId = R.id.iv_premium;
                ImageView premiumIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_premium);
                if (premiumIcon != null) {
                    missingId = R.id.parent_card;
                    if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.parent_card) != null) {
                        missingId = R.id.playicon;
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.playicon) != null) {
                            missingId = R.id.rl_main;
                            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.rl_main) != null) {
                                missingId = R.id.tv_duration;
                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_duration) != null) {
                                    missingId = R.id.tv_language;
                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_language) != null) {
                                        missingId = R.id.tv_title;
                                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_title);
                                        if (title != null) {
                                            missingId = R.id.view;
                                            if (androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.view) != null) {
                                                LinearLayout rootLayout = (LinearLayout) itemView;
                                                // Only the exact string "1" counts as premium. Any
                                                // other value, including null, hides the badge.
                                                if (kotlin.jvm.internal.Intrinsics.areEqual(searchTags.get(position).getIspremium(), "1")) {
                                                    // 0 is View.VISIBLE.
                                                    premiumIcon.setVisibility(0);
                                                } else {
                                                    // 8 is View.GONE, so the badge takes no space when
                                                    // hidden.
                                                    premiumIcon.setVisibility(8);
                                                }

                                                title.setText(com.facebook.internal.f.b(searchTags.get(position).getName()));

                                                com.google.android.play.core.appupdate.e.p(thumbnail, thumbnail, searchTags.get(position), "", "");
                                                // A new listener is set on every bind and captures
                                                // the bind-time position, so a recycled view always
                                                // carries the position it currently shows.
                                                thumbnail.setOnClickListener(new SubscriptionItemClickListener(this, position, 3));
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
        // Reached only when one of the ten lookups fails; missingId then holds the ID that was not
        // found.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return searchTags.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

}
