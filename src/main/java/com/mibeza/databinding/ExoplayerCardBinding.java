/*
 * Holds the player card's fifteen views as final fields, so code driving playback, thumbnail,
 * logos and the brightness and volume indicators can reach them through one object; nothing is
 * inflated or looked up here.
 */
package com.mibeza.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of the player card (the "exoplayer" include of activity_exoplayer); the card is both the
 * root and playerCard.
 */
public final class ExoplayerCardBinding {
    public final CardView rootView;
    /**
     * The brightness and volume indicators each have an icon and a progress bar, kept as matching
     * field pairs.
     */
    public final ImageView brightnessImageView;
    public final ProgressBar brightnessProgressBar;
    public final CardView playerCard;
    public final ImageView ivLogoTopLeft;
    public final ImageView ivLogoTopRight;
    public final ImageView ivPlay;
    public final ImageView ivVidThumbnail;
    public final ProgressBar pbExo;
    /**
     * The only ExoPlayer PlayerView here; the rest are plain Android or CardView widgets.
     */
    public final PlayerView playerView;
    public final RelativeLayout rlPlayerView;
    public final RelativeLayout rlThumb;
    public final ImageView volumeImageView;
    public final ProgressBar volumeProgressBar;
    public final RelativeLayout volumeRelativeLayout;

    /**
     * Arguments map to fields in declaration order. Six ImageViews, three ProgressBars, three
     * RelativeLayouts and two CardViews are among them, so a misordered call still compiles and
     * binds the wrong view. Keep the order when adding a field.
     */
    public ExoplayerCardBinding(CardView rootView, ImageView brightnessImageView, ProgressBar brightnessProgressBar,
                                CardView playerCard, ImageView ivLogoTopLeft, ImageView ivLogoTopRight, ImageView ivPlay,
                                ImageView ivVidThumbnail, ProgressBar pbExo, PlayerView playerView,
                                RelativeLayout rlPlayerView, RelativeLayout rlThumb, ImageView volumeImageView,
                                ProgressBar volumeProgressBar, RelativeLayout volumeRelativeLayout) {
        this.rootView = rootView;
        this.brightnessImageView = brightnessImageView;
        this.brightnessProgressBar = brightnessProgressBar;
        this.playerCard = playerCard;
        this.ivLogoTopLeft = ivLogoTopLeft;
        this.ivLogoTopRight = ivLogoTopRight;
        this.ivPlay = ivPlay;
        this.ivVidThumbnail = ivVidThumbnail;
        this.pbExo = pbExo;
        this.playerView = playerView;
        this.rlPlayerView = rlPlayerView;
        this.rlThumb = rlThumb;
        this.volumeImageView = volumeImageView;
        this.volumeProgressBar = volumeProgressBar;
        this.volumeRelativeLayout = volumeRelativeLayout;
    }
}
