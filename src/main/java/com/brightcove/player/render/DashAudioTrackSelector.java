package com.brightcove.player.render;

import com.google.android.exoplayer.dash.DashTrackSelector;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.Period;
import com.google.android.exoplayer.util.Util;

import java.io.IOException;

/**
 * A {@link DashTrackSelector} which selects all the audio tracks for a DASH stream.
 */
public class DashAudioTrackSelector implements DashTrackSelector {

    /**
     * Extra selector run after the audio pass; its selections are added to the same output.
     */
    public DashTrackSelector delegate;

    public DashAudioTrackSelector(DashTrackSelector delegate) {
        this.delegate = delegate;
    }

    @Override
    public void selectTracks(MediaPresentationDescription mpd, int periodIndex, Output output) throws IOException {

        Period period = mpd.getPeriod(periodIndex);
        boolean adaptive = hasAdaptive(period, 1);
        if (adaptive) {
            // For each adaptation set, if it's an audio track, find all the different
            // representations and make them available to the media player.
            for (int i = 0; i < period.adaptationSets.size(); i++) {
                AdaptationSet set = period.adaptationSets.get(i);
                // Once that holds, every audio set is exposed, single-representation ones too. The
                // index array lists all representations, e.g. 3 gives {0, 1, 2}.
                if (set.type == 1) {
                    output.adaptiveTrack(mpd, periodIndex, i, Util.firstIntegersArray(set.representations.size()));
                }
            }
        }

        // Let the delegate track selector choose as well.
        delegate.selectTracks(mpd, periodIndex, output);
    }

    /**
     * Checks if a period contains adaptive representations for the provided track type.
     *
     * @param period The {@link Period} to check.
     * @param type   The type to find.
     * @return Flag indicating whether the provided type has adaptive tracks.
     */
    private static boolean hasAdaptive(Period period, int type) {
        // Returns on the first set of the given type with two or more representations; an empty
        // period gives false.
        for (AdaptationSet set : period.adaptationSets) {
            if (set.type == type && set.representations.size() > 1) {
                return true;
            }
        }

        return false;
    }
}
