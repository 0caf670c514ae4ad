// Stand-in for ExoPlayer v1 (not served by any registry): a DASH adaptation set (type 0 video,
// 1 audio, 2 text) and its representations.
package com.google.android.exoplayer.dash.mpd;

import java.util.List;

public class AdaptationSet {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;

    public final int type;
    public final List<Object> representations;

    public AdaptationSet(int type, List<Object> representations) {
        this.type = type;
        this.representations = representations;
    }
}
