/*
 * Binds a video episode list item: bind checks that the required child views exist under the root
 * and returns a holder for the delete icon, premium icon, thumbnail and show name. Views found
 * only for the check are not kept, and the first missing one stops binding with a
 * NullPointerException naming its resource.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibeza.R;

public final class VideoEpisodeItemBinding {
    public final ImageView ivDelete;
    public final ImageView ivPremium;
    public final ImageView ivThumbnail;
    public final TextView tvShowName;

    public VideoEpisodeItemBinding(ImageView ivDelete, ImageView ivPremium, ImageView ivThumbnail, TextView tvShowName) {
        this.ivDelete = ivDelete;
        this.ivPremium = ivPremium;
        this.ivThumbnail = ivThumbnail;
        this.tvShowName = tvShowName;
    }

    /**
     * Checks run in order flVideThumb, iv_delete, iv_play, ivPremium, iv_videothumb,
     * tv_episode_name, tv_show_name; i is set to each ID just before its lookup, so the error
     * names the first one absent.
     */
    public static VideoEpisodeItemBinding bind(View rootView) {
        int i = R.id.flVideThumb;
        FrameLayout videoThumbLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flVideThumb);
        if (videoThumbLayout != null) {
            i = R.id.iv_delete;
            ImageView deleteButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_delete);
            if (deleteButton != null) {
                i = R.id.iv_play;
                ImageView ivPlay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_play);
                if (ivPlay != null) {
                    i = R.id.ivPremium;
                    ImageView premiumIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivPremium);
                    if (premiumIcon != null) {
                        i = R.id.iv_videothumb;
                        ImageView videoThumb = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_videothumb);
                        if (videoThumb != null) {
                            // R.id.name gets no null check and does not change i, so its absence
                            // does not stop binding.
                            LinearLayout linear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.name);
                            i = R.id.tv_episode_name;
                            TextView tvEpisodeName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_episode_name);
                            if (tvEpisodeName != null) {
                                i = R.id.tv_show_name;
                                TextView showName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_show_name);
                                if (showName != null) {
                                    // The view found under iv_videothumb becomes ivThumbnail; the
                                    // arguments follow the constructor's parameter order.
                                    return new VideoEpisodeItemBinding(deleteButton, premiumIcon, videoThumb, showName);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: with every view up to iv_videothumb present but tv_episode_name missing, i is
        // R.id.tv_episode_name, and its full resource name goes into the message.
        String name = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
