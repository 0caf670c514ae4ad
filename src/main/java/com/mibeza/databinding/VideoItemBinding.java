/*
 * View-binding holder for a video list item whose root is a LinearLayout. bind() checks, in a
 * fixed order, that eight child views exist under the root, keeps only the thumbnail, the premium
 * icon and the title, and throws with the resource name of the first missing id. The other five
 * views are only checked for presence.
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

public final class VideoItemBinding {
    public final LinearLayout rootView;

    public final ImageView thumbnailImage;
    public final ImageView premiumIcon;
    public final TextView titleText;

    public VideoItemBinding(LinearLayout rootView, ImageView imgThumbNail, ImageView ivPremium, TextView tvTitle) {
        this.rootView = rootView;
        this.thumbnailImage = imgThumbNail;
        this.premiumIcon = ivPremium;
        this.titleText = tvTitle;
    }

    /**
     * Before each lookup, id is set to the view about to be checked, so when a lookup returns
     * null, id still names that view for the error message. For example, if iv_premium is missing,
     * the chain stops with id equal to R.id.iv_premium and the message ends with that resource
     * name.
     */
    public static VideoItemBinding bind(View root) {
        int id = R.id.card_view;
        if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id)) != null) {
            id = R.id.frame1;
            if (((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id)) != null) {
                id = R.id.imgThumbNail;
                ImageView imgThumbNail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (imgThumbNail != null) {
                    id = R.id.iv_premium;
                    ImageView ivPremium = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (ivPremium != null) {
                        id = R.id.rl_main;
                        if (((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id)) != null) {
                            id = R.id.tv_duration1;
                            if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id)) != null) {
                                id = R.id.tv_language;
                                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id)) != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                    if (tvTitle != null) {
                                        // The root is cast to LinearLayout with no check, so a
                                        // root of another type throws ClassCastException here.
                                        return new VideoItemBinding((LinearLayout) root, imgThumbNail, ivPremium, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName() throws Resources.NotFoundException if the id has no resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
