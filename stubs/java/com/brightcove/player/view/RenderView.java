// Stand-in for the Brightcove Player SDK (not served by any registry): the video view's render
// view. It holds an ExoPlayer AspectRatioFrameLayout, so setVideoSize sets that frame's aspect ratio.
package com.brightcove.player.view;

import android.content.Context;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public class RenderView extends FrameLayout {
    private final AspectRatioFrameLayout frame;
    private final SurfaceView surfaceView;

    public RenderView(Context context) {
        super(context);
        frame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        frame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            frame.setAspectRatio((float) videoWidth / videoHeight);
        }
    }
}
