// Stand-in for the Brightcove Player SDK (not served by any registry): the video view's render
// view. Here it is an ExoPlayer AspectRatioFrameLayout, so setVideoSize sets its aspect ratio.
package com.brightcove.player.view;

import android.content.Context;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public class RenderView extends AspectRatioFrameLayout {
    public RenderView(Context context) {
        super(context);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            setAspectRatio((float) videoWidth / videoHeight);
        }
    }
}
