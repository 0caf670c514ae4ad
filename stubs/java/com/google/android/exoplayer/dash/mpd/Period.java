// Stand-in for ExoPlayer v1 (not served by any registry): a DASH period and its adaptation sets.
package com.google.android.exoplayer.dash.mpd;

import java.util.List;

public class Period {
    public final List<AdaptationSet> adaptationSets;

    public Period(List<AdaptationSet> adaptationSets) {
        this.adaptationSets = adaptationSets;
    }
}
