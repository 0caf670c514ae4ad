/*
 * Binds a thumbnail card layout: bind checks that each required child view exists under the given
 * root and returns a holder for the thumbnail image, premium icon and title. The other required
 * views are only tested for presence and are not kept. The first missing view stops binding with a
 * NullPointerException naming that view's resource.
 */
package com.mibeza.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mibeza.R;

public final class ThumbnailCardBinding {
    public final ImageView thumbnailImage;
    public final ImageView premiumIcon;
    public final TextView titleText;

    public ThumbnailCardBinding(ImageView thumbnail, ImageView premium, TextView title) {
        this.thumbnailImage = thumbnail;
        this.premiumIcon = premium;
        this.titleText = title;
    }

    /**
     * Checks run in a fixed order and stop at the first missing view; i is set to each ID just
     * before its lookup, so after a failed check it still names the view that was absent.
     */
    public static ThumbnailCardBinding bind(View rootView) {
        int i = R.id.frame1;
        // findChildViewById searches below rootView, not rootView itself, and gives null when the
        // ID is absent or rootView is not a ViewGroup.
        if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.frame1) != null) {
            i = R.id.img_thumb_nail;
            ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_thumb_nail);
            if (thumbnail != null) {
                i = R.id.iv_premium;
                ImageView premium = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_premium);
                if (premium != null) {
                    i = R.id.parent_card;
                    if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.parent_card) != null) {
                        i = R.id.playicon;
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playicon) != null) {
                            i = R.id.rl_main;
                            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rl_main) != null) {
                                i = R.id.tv_duration;
                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_duration) != null) {
                                    i = R.id.tv_language;
                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_language) != null) {
                                        i = R.id.tv_title;
                                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                        if (title != null) {
                                            i = R.id.view;
                                            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view) != null) {
                                                LinearLayout root = (LinearLayout) rootView;
                                                return new ThumbnailCardBinding(thumbnail, premium, title);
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

        // Example: if frame1 and img_thumb_nail exist but iv_premium does not, i still holds
        // R.id.iv_premium here, and the message ends with that ID's full package:type/entry
        // resource name.
        String name = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
