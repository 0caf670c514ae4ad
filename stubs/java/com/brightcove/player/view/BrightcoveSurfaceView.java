// Stand-in for the Brightcove Player SDK (not served by any registry): the SDK's render surface.
// Only what BrightcoveClosedCaptioningSurfaceView overrides is declared.
package com.brightcove.player.view;

import android.content.Context;
import android.media.SubtitleTrack;
import android.view.SurfaceView;

public class BrightcoveSurfaceView extends SurfaceView {
    public BrightcoveSurfaceView(Context context) {
        super(context);
    }

    public void setSubtitleWidget(SubtitleTrack.RenderingWidget subtitleWidget) {
    }
}
