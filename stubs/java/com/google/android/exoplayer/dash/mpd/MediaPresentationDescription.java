// Stand-in for ExoPlayer v1 (not served by any registry): a DASH manifest as a list of periods.
package com.google.android.exoplayer.dash.mpd;

import java.util.List;

public class MediaPresentationDescription {
    private final List<Period> periods;

    public MediaPresentationDescription(List<Period> periods) {
        this.periods = periods;
    }

    public final Period getPeriod(int index) {
        return periods.get(index);
    }

    public final int getPeriodCount() {
        return periods.size();
    }
}
